/*
 * Passes user group changes around the app through LocalBroadcastManager. notifyUserGroupChanged
 * sends the group as a serializable extra under a fixed action. Each monitor made by watch is
 * registered for that action and passes the received group to its listener. A monitor stays
 * registered until unwatch runs. The caller either calls unwatch directly or lets the ON_DESTROY
 * of an optional lifecycle registry trigger it, and after that the listener is null.
 */
package com.peltara.servicemodule.device;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.peltara.servicemodule.Ibean.UserGroup;

/**
 * register listener or perform call back accord to user group changed
 */
public final class UserGroupChangedMonitor extends BroadcastReceiver
        implements LifecycleObserver {
    private static final String EXTRA_PARAM_USER_GROUP = "EXTRA_PARAM_USER_GROUP";
    private static final String LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED
            = "LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED";

    public interface OnUserGroupChangedListener {
        void onUserGroupChanged(UserGroup userGroup);
    }

    /**
     * Set by watch and cleared by unwatch. onReceive drops broadcasts while it is null.
     */
    private OnUserGroupChangedListener listener;
    /**
     * The application context, stored by watch so that onDestroy can unregister.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The filter registered in watch admits only this action, and this check repeats that rule
        // in the receiver.
        if (LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED.equals(action)) {
            if (listener != null) {
                // The cast holds for intents from notifyUserGroupChanged, because it always puts a
                // non-null UserGroup under this key.
                UserGroup userGroup = (UserGroup) intent
                        .getSerializableExtra(EXTRA_PARAM_USER_GROUP);
                listener.onUserGroupChanged(userGroup);
            }
        }
    }

    /**
     * Runs on ON_DESTROY when watch was given a registry. A lifecycle callback takes no Context,
     * so it uses the one the receiver was registered with.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        unwatch(context);
    }

    /**
     * Without a registry the caller calls it.
     */
    public void unwatch(Context context) {
        // getInstance returns one manager for the whole app, so any context from the same app
        // reaches the registration made in watch.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        listener = null;
    }

    public static void notifyUserGroupChanged(Context context, UserGroup userGroup) {
        // A null group sends nothing, so listeners never get null from this method.
        if (userGroup != null) {
            Intent intent = new Intent();
            intent.setAction(LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED);
            intent.putExtra(EXTRA_PARAM_USER_GROUP, userGroup);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public static UserGroupChangedMonitor watch(Context context,
                                                @Nullable LifecycleRegistry lifecycleRegistry,
                                                OnUserGroupChangedListener listener) {
        UserGroupChangedMonitor receiver = new UserGroupChangedMonitor();
        receiver.listener = listener;
        receiver.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        // With a registry, ON_DESTROY unregisters the monitor by itself. Without one, nothing
        // unregisters it until unwatch is called.
        if (lifecycleRegistry != null)
            lifecycleRegistry.addObserver(receiver);
        return receiver;
    }

    public static UserGroupChangedMonitor watch(@NonNull Context context,
                                                OnUserGroupChangedListener listener) {
        // No registry is given, so the caller must later call unwatch on the returned monitor.
        return watch(context, null, listener);
    }
}
