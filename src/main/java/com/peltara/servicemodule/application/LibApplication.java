/*
 * Gives app-wide helpers over the application context: a main-thread Handler made on first use,
 * the default shared preferences, in-process local broadcasts and system lookups.
 */
package com.peltara.servicemodule.application;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

/**
 * Application base: the services of ServiceInterface plus app-wide helpers. onCreate does not call
 * initApp(); the subclass calls it once, in the main process.
 */
public abstract class LibApplication extends Application implements ServiceInterface {

    /**
     * Created on first call to mainLooperHandler and reused after that.
     */
    private Handler mainLooperHandler;

    /**
     * Not called from here; the subclass decides when it runs.
     */
    public abstract void initApp();

    public Handler mainLooperHandler() {
        if (mainLooperHandler == null) {
            mainLooperHandler = new Handler(Looper.getMainLooper());
        }
        return mainLooperHandler;
    }

    public SharedPreferences preferences() {
        // Looked up on each call rather than held in a field.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Receivers registered here hear only intents sent through the same LocalBroadcastManager,
        // e.g. via sendLocalBroadcast, not system broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    public void sendLocalBroadcast(Intent intent) {
        // Delivered only to receivers registered in this process through registerLocalReceiver or
        // the same manager.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public DownloadManager downloadManager() {
        return (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public DisplayMetrics getDisplayMetrics() {
        // Reflects the current configuration's metrics on each call.
        return getResources().getDisplayMetrics();
    }
}
