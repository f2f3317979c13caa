/*
 * Holds no state. Each static method builds one debug message under the tag below and returns, so
 * nothing needs init to be called first.
 */
package com.bratanor.uilib.services.statistic;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Page and event tracking; each call is only logged with android.util.Log.
 */
public class StatWrapper {
    private static final String TAG = "StatWrapper";

    public static void init(Application application) {
        Log.d(TAG, "init " + application.getPackageName());
    }

    public static void onResume(Context context, String pageName) {
        Log.d(TAG, "onResume " + pageName);
    }

    public static void onPause(Context context, String pageName) {
        Log.d(TAG, "onPause " + pageName);
    }

    public static void eventTrackCommon(String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /**
     * The phone value goes into the log text exactly as passed; null prints as "null".
     */
    public static void eventTrackBabyLogin(String phone) {
        Log.d(TAG, "event baby_login phone=" + phone);
    }
}
