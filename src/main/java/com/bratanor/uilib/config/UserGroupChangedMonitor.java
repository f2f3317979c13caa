/*
 * Sends UserGroup changes as an application-wide broadcast. notifyUserGroupChanged puts the group
 * in a serializable extra and sends it through the application's sendLocalBroadcast. Each receiver
 * created by watch() reads that extra and passes the group to its listener. Every call to watch()
 * registers a new receiver, so the caller keeps the returned monitor and later calls unwatch(), or
 * passes a LifecycleRegistry so that ON_DESTROY calls unwatch(). unwatch() unregisters the
 * receiver and drops the listener.
 */
package com.bratanor.uilib.config;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.peltara.servicemodule.Ibean.UserGroup;
import com.bratanor.uilib.UiLibApplication;

public final class UserGroupChangedMonitor extends BroadcastReceiver implements LifecycleObserver {
    private static final String EXTRA_PARAM_USER_GROUP = "EXTRA_PARAM_USER_GROUP";
    private static final String LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED = "LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED";

    private OnUserGroupChangedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores any other action. After unwatch() the listener is null, so a broadcast that
        // arrives late is dropped without error.
        if (LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED.equals(intent.getAction())) {
            if (listener != null) {
                UserGroup userGroup = (UserGroup) intent.getSerializableExtra(EXTRA_PARAM_USER_GROUP);
                listener.onUserGroupChanged(userGroup);
            }
        }
    }

    public interface OnUserGroupChangedListener {
        void onUserGroupChanged(UserGroup ug);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unwatch() {
        // Unregisters the receiver through LocalBroadcastManager with the application context,
        // then clears the listener so that the listener's owner is no longer referenced.
        LocalBroadcastManager.getInstance(UiLibApplication.instance()).unregisterReceiver(this);
        listener = null;
    }

    public static void notifyUserGroupChanged(UserGroup userGroup) {
        // A null group sends no broadcast, so listeners are not woken for it.
        if (userGroup != null) {
            Intent intent = new Intent(LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED);
            intent.putExtra(EXTRA_PARAM_USER_GROUP, userGroup);
            UiLibApplication.instance().sendLocalBroadcast(intent);
        }
    }

    public static UserGroupChangedMonitor watch(OnUserGroupChangedListener listener) {
        return watch(null, listener);
    }

    /**
     * Without a registry the receiver stays registered and keeps its listener until unwatch() is
     * called by hand.
     */
    public static UserGroupChangedMonitor watch(@Nullable LifecycleRegistry lifecycleRegistry, OnUserGroupChangedListener listener) {
        UserGroupChangedMonitor receiver = new UserGroupChangedMonitor();
        receiver.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOCAL_BROADCAST_ACTION_USER_GROUP_CHANGED);
        UiLibApplication.instance().registerLocalReceiver(receiver, filter);
        if (lifecycleRegistry != null) {
            lifecycleRegistry.addObserver(receiver);
        }
        return receiver;
    }

}
