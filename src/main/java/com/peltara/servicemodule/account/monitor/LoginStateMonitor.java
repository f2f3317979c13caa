/*
 * Relays login results inside the app process through LocalBroadcastManager. A sender calls
 * notifyLoginStateChanged, which broadcasts the state as an int extra. Each receiver created by
 * watch forwards that state to its listener until unwatch unregisters it and drops the listener.
 * Unknown is never broadcast.
 */
package com.peltara.servicemodule.account.monitor;

import android.arch.lifecycle.LifecycleObserver;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.peltara.servicemodule.account.State.LoginState;

public final class LoginStateMonitor extends BroadcastReceiver implements LifecycleObserver {

    private static final String EXTRA_PARAM_LOGIN_STATE = "EXTRA_PARAM_PAY_TYPE";
    private static final String LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED =
            "LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED";
    private LoginStateMonitor.OnLoginStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Filters on the action and skips delivery once unwatch has nulled the listener; a missing
        // extra reads as Unknown.
        if (LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED.equals(action) && listener != null) {
            int state = intent.getIntExtra(EXTRA_PARAM_LOGIN_STATE, LoginState.Unknown);
            listener.onLoginStateChanged(state);
        }
    }

    /**
     * Call once per watch; after this the receiver delivers nothing even if it is reused.
     */
    public void unwatch(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        listener = null;
    }

    public static void notifyLoginStateChanged(Context context, @LoginState int state) {
        // Unknown is dropped here, so listeners never receive 0 from this method.
        if (state != LoginState.Unknown) {
            Intent intent = new Intent(LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED);
            intent.putExtra(EXTRA_PARAM_LOGIN_STATE, state);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Returns the registered receiver; the caller keeps it and later passes it to unwatch.
     */
    public static LoginStateMonitor watch(Context context, LoginStateMonitor.OnLoginStateListener listener) {
        LoginStateMonitor receiver = new LoginStateMonitor();
        receiver.listener = listener;

        IntentFilter filter = new IntentFilter();
        filter.addAction(LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        return receiver;
    }

    public interface OnLoginStateListener {
        void onLoginStateChanged(int state);
    }
}
