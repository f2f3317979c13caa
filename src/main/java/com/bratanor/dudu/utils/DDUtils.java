/*
 * Helpers built on the Alibaba trade SDK. openTaobaoPage shows the given page in H5 mode, passes
 * null for the fourth argument and an empty map for the extra parameters, and turns a failure into
 * a toast.
 */
package com.bratanor.dudu.utils;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.bratanor.uilib.util.ToastManager;

import java.util.HashMap;

public class DDUtils {
    /**
     * Opens a Taobao page (orders, cart) through the trade SDK. A failure is shown as a toast.
     */
    public static void openTaobaoPage(Activity activity, AlibcBasePage page) {
        // OpenType.H5 opens the page as a web page.
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(activity, page, showParams, null, new HashMap<>(), new AlibcTradeCallback() {
            // A successful trade is ignored.
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {
                // The SDK's failure message is shown exactly as received.
                ToastManager.showToast(msg);
            }
        });
    }
}
