/*
 * Reports whether AlibcTradeSDK's init state says it is initialized.
 */
package com.bratanor.dudu.utils;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;

public class AliUtil {
    public static boolean isAlibcInitSuccess() {
        return AlibcTradeSDK.initState.isInitialized();
    }
}
