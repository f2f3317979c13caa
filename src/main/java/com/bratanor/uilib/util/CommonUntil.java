package com.bratanor.uilib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.bratanor.uilib.bean.StatisticRefer;

import java.util.List;

/**
 * Same role as CommonUtil, under the name some callers use; the shared helpers delegate to it.
 */
public class CommonUntil {

    public static int dip2px(Context context, float dipValue) {
        return CommonUtil.dip2px(context, dipValue);
    }

    public static String getIntentExtraString(Intent intent, String key) {
        return CommonUtil.getIntentExtraString(intent, key);
    }

    /**
     * The long extra, else the same-named query parameter of the intent's link; 0 when neither
     * gives a number.
     */
    public static long getIntentExtraLong(Intent intent, String key) {
        if (intent.hasExtra(key)) {
            return intent.getLongExtra(key, 0);
        }
        try {
            return Long.parseLong(CommonUtil.getQueryParameter(intent, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The "refer" extra, or null when the intent has none.
     */
    public static StatisticRefer getRefer(Intent intent) {
        return intent.getParcelableExtra(LibConstants.REFER);
    }

    /**
     * Null when no process with this pid is known.
     */
    public static String getProcessNameByPID(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
