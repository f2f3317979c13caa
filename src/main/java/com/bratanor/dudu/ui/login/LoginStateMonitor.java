/*
 * Passes login outcomes between screens through local broadcasts. notifyLoginStateChanged sends a
 * state from anywhere, and watch creates a receiver tied to one listener and one lifecycle. The
 * lifecycle's destroy event unregisters that receiver and drops the listener, so callers need not
 * unregister it themselves.
 */
package com.bratanor.dudu.ui.login;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bratanor.dudu.base.application.MainApplication;

public final class LoginStateMonitor extends BroadcastReceiver
        implements LifecycleObserver {

    private static final String LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED = "LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED";
    private static final String EXTRA_PARAM_LOGIN_STATE = "EXTRA_PARAM_PAY_TYPE";


    private OnLoginStateListener listener;

    /**
     * Runs on the observed lifecycle's ON_DESTROY, and clearing listener also makes any later
     * broadcast a no-op in onReceive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unwatch() {
        LocalBroadcastManager.getInstance(MainApplication.instance()).unregisterReceiver(this);
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED.equals(intent.getAction())
                && listener != null) {
            // A broadcast without the state extra reaches the listener as Unknown.
            int loginState = intent.getIntExtra(EXTRA_PARAM_LOGIN_STATE, LoginState.Unknown);
            listener.onLoginStateChanged(loginState);
        }
    }

    public static void notifyLoginStateChanged(@LoginState int loginState) {
        // Unknown is never sent, so this method only broadcasts Successful, Failed or Canceled.
        if (loginState != LoginState.Unknown) {
            Intent intent = new Intent(LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED);
            intent.putExtra(EXTRA_PARAM_LOGIN_STATE, loginState);
            MainApplication.instance().sendLocalBroadcast(intent);
        }
    }

    public static LoginStateMonitor watch(LifecycleRegistry lifecycle, OnLoginStateListener listener) {
        LoginStateMonitor monitor = new LoginStateMonitor();
        monitor.listener = listener;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST_ACTION_LOGIN_STATE_CHANGED);

        MainApplication.instance().registerLocalReceiver(monitor, intentFilter);
        // Adding the observer is what ties unwatch to the lifecycle's destroy event.
        lifecycle.addObserver(monitor);

        return monitor;
    }

    public interface OnLoginStateListener {
        void onLoginStateChanged(@LoginState int loginType);
    }
}
