/*
 * Tracks one app-wide startup sequence in a single shared instance whose state moves from Idle to
 * Ongoing and then to Succ or Failed. start sets Ongoing, initializes request encryption and
 * statistics right away, then hands off to the trade SDK's asynchronous init, whose callback
 * decides the final state. Every change goes through setState, which notifies registered listeners
 * only when the value actually differs. A listener added after a final state receives that state
 * immediately.
 */
package com.bratanor.dudu.base.application;

import android.app.Application;
import android.support.v4.util.ArraySet;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.peltara.servicemodule.http.interceptor.ApiEncrypt;
import com.bratanor.uilib.services.statistic.StatWrapper;
import com.bratanor.uilib.util.ToastManager;

public class AppInitialize {

    public interface InitializeStateChangedListener {
        void onInitializeStateChanged(InitializeState state);
    }

    public enum InitializeState {
        Idle,
        Ongoing,
        Succ,
        Failed,
    }

    /**
     * Holder-class idiom: the instance is built when SingletonHolder is first loaded, which class
     * initialization does only once.
     */
    public static AppInitialize instance() {
        return AppInitialize.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static AppInitialize instance = new AppInitialize();
    }

    /**
     * ArraySet ignores a second add of the same listener, so each registered listener gets one
     * callback per change.
     */
    private ArraySet<InitializeStateChangedListener> listeners = new ArraySet<>();

    private InitializeState state = InitializeState.Idle;

    private AppInitialize() {
    }

    public void start(Application application) {
        // Initialization is skipped while the state is Succ or Ongoing. From Idle or Failed, it
        // runs again and ends in Succ or Failed with the trade SDK's answer.
        if (state != InitializeState.Succ && state != InitializeState.Ongoing) {
            setState(InitializeState.Ongoing);
            ApiEncrypt.init(application);
            StatWrapper.init(application);
            initAlibaba(application);
        }
    }

    private void initAlibaba(Application application) {
        // The state stays Ongoing until one of these callbacks runs, and start does nothing while
        // it is Ongoing.
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                // The taoke params are applied before the state becomes Succ, so listeners
                // reacting to Succ find them already set.
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");
                AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
                setState(InitializeState.Succ);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure shows the SDK message, records an event and moves to Failed, which lets
                // a later start run the whole sequence again.
                ToastManager.showToast(msg);
                StatWrapper.eventTrackCommon("taobao_init_failed");
                setState(InitializeState.Failed);
            }
        });
    }

    public InitializeState getState() {
        return state;
    }

    private void setState(InitializeState state) {
        // A repeated value fires nothing; for example, Failed followed by Failed notifies no one.
        if (this.state != state) {
            this.state = state;
            dispatchChanged(state);
        }
    }

    private void dispatchChanged(InitializeState state) {
        // Listeners run synchronously on the calling thread, in the set's iteration order.
        for (InitializeStateChangedListener listener : listeners) {
            listener.onInitializeStateChanged(state);
        }
    }

    public void addOnInitializeStateChangedListener(InitializeStateChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
            // Only final states are replayed, and null listeners are ignored. A listener added
            // while Idle or Ongoing waits for the next change.
            if (state == InitializeState.Succ || state == InitializeState.Failed) {
                listener.onInitializeStateChanged(state);
            }
        }
    }

    public void removeOnInitializeStateChangedListener(InitializeStateChangedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
