/*
 * Records two user behaviours in local storage and uses them to decide whether to show the market
 * rating dialog, at most once. The behaviours are how many commodity pages were opened and whether
 * a payment ever succeeded. The constructor loads both values. Each event method updates the
 * in-memory field and storage together. showMarketDialog combines them with the remote config flag
 * and a stored marker that records whether the dialog was already shown.
 */
package com.bratanor.dudu.service.account;

import android.content.Context;

import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.uilib.LiteLocalStorageManager;
import com.bratanor.uilib.behavior.BehaviorService;

public class DefaultBehaviorService implements BehaviorService {

    private static final String OPEN_COMMODITY_PAGE_COUNT = "OPEN_COMMODITY_PAGE_COUNT";
    private static final String PAY_ORDER_SUCCESS = "PAY_ORDER_SUCCESS";
    private static final String MARKET_DIALOG_SHOW = "MARKET_DIALOG_SHOW";

    /**
     * Number of commodity page opens required; the comparison is inclusive, so exactly 45
     * qualifies.
     */
    private static final int OPEN_MARKET_DIALOG_NEED_COUNT = 45;

    /**
     * In-memory copy of the stored count, so showMarketDialog reads no storage for it.
     */
    private int mCommodityPageCount = 0;

    private boolean mPaySuccess = false;

    public DefaultBehaviorService() {
        initBehaviorService();
    }

    @Override
    public void initBehaviorService() {
        mCommodityPageCount = LiteLocalStorageManager.instance().getInt(OPEN_COMMODITY_PAGE_COUNT, 0);
        mPaySuccess = LiteLocalStorageManager.instance().getBoolean(PAY_ORDER_SUCCESS, false);
    }

    @Override
    public void openCommodityPage(Context context) {
        // Increment then persist, so the count survives restarts; for example, a stored 44 plus
        // one open gives 45, which meets the threshold.
        mCommodityPageCount++;
        LiteLocalStorageManager.instance().putInt(OPEN_COMMODITY_PAGE_COUNT, mCommodityPageCount);
    }

    @Override
    public void paySuccess(Context context) {
        mPaySuccess = true;
        LiteLocalStorageManager.instance().putBoolean(PAY_ORDER_SUCCESS, true);
    }

    @Override
    public boolean showMarketDialog(Context context) {
        //1.打开商详页面45次
        //2.支付成功一次
        //3.从Config中取值
        //4.从本地读取MARKET_DIALOG_SHOW对比是否曾经弹出过
        //5.以上四点需要全部满足
        if (mCommodityPageCount >= OPEN_MARKET_DIALOG_NEED_COUNT && mPaySuccess) {
            // A null config counts as not allowed. The marker is written before returning true, so
            // every later call returns false even if the caller never displays the dialog.
            if ((MainApplication.instance().configService().config() != null &&
                    MainApplication.instance().configService().config().isPromptRate()) &&
                    !LiteLocalStorageManager.instance().getBoolean(MARKET_DIALOG_SHOW, false)) {
                LiteLocalStorageManager.instance().putBoolean(MARKET_DIALOG_SHOW, true);
                return true;
            }
        }
        return false;
    }
}
