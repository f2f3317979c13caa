// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members the app calls.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {

    public static final InitState initState = new InitState();

    /**
     * Initialisation always succeeds here: the state is set and the callback hears onSuccess.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        initState.initialized = true;
        callback.onSuccess();
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
    }

    /**
     * Nothing to release; the SDK stays initialised.
     */
    public static void destory() {
    }

    public static class InitState {
        private volatile boolean initialized;

        public boolean isInitialized() {
            return initialized;
        }
    }
}
