/*
 * Counts activities between onStart and onStop and tells every listener on the two edges of that
 * count, 0 to 1 and 1 to 0; the other lifecycle callbacks do nothing. The one shared instance is
 * built lazily by the holder class the first time getInstance runs.
 */
package com.bratanor.dudu.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.util.ArraySet;

/**
 * Tells its listeners when the app comes to the foreground (first activity started) and goes to
 * the background (last activity stopped). The application registers it for activity lifecycle
 * callbacks.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * A set, so adding the same listener twice still gives one callback per change.
     */
    private ArraySet<Listener> listeners = new ArraySet<>();

    private int startedActivities;

    private Foreground() {
    }

    public static Foreground getInstance() {
        return SingletonHolder.instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count: starting A moves it from 0 to 1 and fires, then
        // starting B from A moves it from 1 to 2 and stays silent.
        if (startedActivities++ == 0) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new count, so only the stop that takes it from 1 to 0 fires.
        if (--startedActivities == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private static class SingletonHolder {
        public static Foreground instance = new Foreground();
    }
}
