/*
 * Shows a Taobao page for a commodity. The static helpers pack the URL, coupon flag, platform, a
 * Commodity or ListContent and a StatisticRefer into the Intent. onActivityCreate reads these back
 * and sets up the close, help and loading views, then loads the URL. It uses Baichuan's
 * AlibcTrade.show when AliUtil reports a successful SDK init, and otherwise loads straight into
 * the WebView. Both paths attach the inner clients, which log page starts and ends to
 * WebLinkPrintPanel, switch the help overlay by URL and stop the loading view near full progress.
 * A Baichuan trade success tracks "pay_order" from whichever data object was passed.
 */
package com.bratanor.dudu.ui.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.ToolbarActivity;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.databinding.ActivityTaobaoWebBinding;
import com.bratanor.dudu.service.statistic.StatisticPropertyFactory;
import com.bratanor.dudu.ui.debug.WebLinkPrintPanel;
import com.bratanor.dudu.utils.AliUtil;
import com.bratanor.uilib.LiteLocalStorageManager;
import com.bratanor.uilib.bean.StatisticRefer;

import java.util.HashMap;
import java.util.Map;

/**
 * 在WebView中打开淘宝商品页面，百川初始化成功时通过百川打开
 */

public class CommodityTaobaoActivity extends ToolbarActivity {

    /**
     * Local storage key that is set to true when the user taps "understand", after which
     * showViewByUrl keeps the help overlay hidden in this and later launches.
     */
    private static final String KEY_HELP_SHOW ="taobao_help_show";

    /**
     * Id of the debug-only menu item, added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MENU_ID_LINK_LOG_PANEL = 2349;

    private boolean isFirstLoading = true;

    ActivityTaobaoWebBinding binding;
    private TaobaoWebViewClient webViewClient; //百川初始化失败时使用
    private TaobaoWebChromeClient chromeClient;

    /**
     * Read from the "hasCoupon" extra with default false; it is the first gate for the help
     * overlay.
     */
    private boolean mHasCoupon;
    private Commodity mCommodity;
    private ListContent mListContent;
    private int mPlatform;

    /**
     * Only the URL and refer are passed here, so mHasCoupon stays false (no help overlay) and a
     * trade success finds no data object to track.
     */
    public static void start(Context context, String url, StatisticRefer refer) {
        Intent intent = new Intent(context, CommodityTaobaoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("refer", refer);
        context.startActivity(intent);
    }

    /**
     * An expired commodity opens its detail URL instead of the coupon URL. The platform int goes
     * under the key "platform", which initParams reads back under that same key.
     */
    public static void openCouponByTaobaoActivity(Context context, Commodity data, StatisticRefer refer) {
        Intent intent = new Intent(context, CommodityTaobaoActivity.class);
        if (data.isExpired()) {
            intent.putExtra("url",  data.getCommodityDetailUrl());
        } else {
            intent.putExtra("url", data.getUrl());
        }
        intent.putExtra("hasCoupon", data.isHasCoupon());
        intent.putExtra("platform", data.getPlatform());
        intent.putExtra("commodity", data);
        intent.putExtra("refer", refer);
        context.startActivity(intent);
    }

    /**
     * Here the ListContent object itself goes under the key "listContent", which initParams reads
     * into mListContent.
     */
    public static void openCouponByTaobaoActivity(Context context, ListContent data, StatisticRefer refer) {
        Intent intent = new Intent(context, CommodityTaobaoActivity.class);
        intent.putExtra("url", data.getUrl());
        intent.putExtra("hasCoupon", data.isHasCoupon());
        intent.putExtra("platform", data.getPlatform());
        intent.putExtra("listContent", data);
        intent.putExtra("refer", refer);
        context.startActivity(intent);
    }

    /**
     * Always opens the detail URL rather than the coupon URL, and adds the "page" extra with value
     * 1 only for commodities that have a coupon.
     */
    public static void openDetailByTaobaoActivity(Context context, Commodity data, StatisticRefer refer) {
        Intent intent = new Intent(context, CommodityTaobaoActivity.class);
        intent.putExtra("url", data.getCommodityDetailUrl());
        intent.putExtra("hasCoupon", data.isHasCoupon());
        intent.putExtra("platform", data.getPlatform());
        intent.putExtra("refer", refer);
        intent.putExtra("commodity", data);
        if (data.isHasCoupon()) {
            intent.putExtra("page", 1);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_taobao_web;
    }

    @Override
    protected void onBindActivityView(View rootView) {
        super.onBindActivityView(rootView);
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Clearing the panel first means the debug link log holds only the navigation of this
        // activity instance.
        WebLinkPrintPanel.clear();
        String url = getIntent().getStringExtra("url");
        // Extras are read before any loading starts, so the coupon flag and data objects are
        // already set when the web callbacks and trade callback use them.
        initParams(getIntent());
        initView(url);
        if (AliUtil.isAlibcInitSuccess()) {
            showTaobaoByBaichuan(this, binding.webView, url);
        } else {
            showTaobaoByWeb(binding.webView, url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only once there is no page
        // to return to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            if (!isFinishing()) {
                super.onBackPressed();
            }
        }
    }

    private void initView(String url) {
        binding.toolbarClose.setOnClickListener(view -> {
            finish();
        });
        binding.understand.setOnClickListener(view -> {
            LiteLocalStorageManager.instance().putBoolean(KEY_HELP_SHOW, true);
            binding.helpLay.setVisibility(View.GONE);
        });
        // A plain chrome client is set first; showTaobaoByWeb replaces it with
        // TaobaoWebChromeClient on the web path.
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Fallback after 3000 ms: if the loading view is still visible it is stopped, and the hint
        // is hidden either way, so a slow page does not keep the spinner up past three seconds.
        binding.loadingView.postDelayed(() -> {
            if (binding.loadingView != null && binding.loadingView.getVisibility() == View.VISIBLE)
                finishLoad();
            binding.textHint.setVisibility(View.GONE);
        }, 3000);
    }

    private void initParams(Intent intent) {
        mHasCoupon = intent.getBooleanExtra("hasCoupon", false);
        // Defaults to 1 when the extra is missing, as with start().
        mPlatform = intent.getIntExtra("platform", 1);
        mCommodity = intent.getParcelableExtra("commodity");
        mListContent = intent.getParcelableExtra("listContent");
        // Only a Commodity sets the binding's coupon flag; ListContent launches leave the binding
        // at its default.
        if (mCommodity != null) {
            binding.setHasCoupon(mCommodity.isHasCoupon());
        }

    }

    private void showViewByUrl(String url) {
        // The overlay shows only when all four conditions hold. For example, with mHasCoupon true
        // and the flag unset, a URL containing "detail" but not "coupon" shows it, while any URL
        // containing "coupon" hides it.
        if(mHasCoupon && !LiteLocalStorageManager.instance().getBoolean(KEY_HELP_SHOW, false)
                && !url.contains("coupon") && url.contains("detail")) {
            binding.helpLay.setVisibility(View.VISIBLE);
        } else {
            binding.helpLay.setVisibility(View.GONE);
        }
    }

    private class TaobaoWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The overlay is re-evaluated for each navigation the WebView offers here, and loading
            // then continues with the default decision.
            showViewByUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bp) {
            super.onPageStarted(view, url, bp);
            WebLinkPrintPanel.logPageStart(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebLinkPrintPanel.logPageEnd(url);
        }
    }

    private class TaobaoWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress of 95 or more stops the loading view and 10 or less restarts it. Values
            // from 11 to 94, such as 50, leave it as it is.
            if (newProgress >= 95) {
                CommodityTaobaoActivity.this.finishLoad();
            } else if (newProgress <= 10) {
                binding.loadingView.start();
            }
            if (isFirstLoading) {
                isFirstLoading = false;
            }
        }
    }

    private void showTaobaoByBaichuan(Activity activity, WebView webView, String url) {
        AlibcBasePage alibcBasePage = new AlibcPage(url);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        //设置pid
        alibcTaokeParams.setPid("YOUR_BAICHUAN_PID");
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        Map<String, String> trackParam = new HashMap<>();

        // The page goes into this activity's WebView with the same inner client classes as the web
        // path, so the help overlay, link logging and loading indicator behave alike on both
        // paths.
        AlibcTrade.show(activity, webView, new TaobaoWebViewClient(), new TaobaoWebChromeClient(), alibcBasePage, showParams,
                alibcTaokeParams, trackParam, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        // A Commodity takes precedence over a ListContent; when neither was
                        // passed, properties stay null and no event is tracked.
                        Pair[] properties = null;
                        if (mCommodity != null) {
                            properties = StatisticPropertyFactory.of(mCommodity, mRefer);
                        } else if(mListContent != null) {
                            properties = StatisticPropertyFactory.of(mListContent, mRefer);
                        }
                        if (properties != null) {
                            MainApplication.instance().statisticService().trackBusinessEvent("pay_order", properties);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
    }


    private void showTaobaoByWeb(WebView webView, String url) {
        // The first call creates the clients, enables JavaScript, switches to a software layer and
        // loads the page. Later calls only clear the view and load the new URL with the existing
        // clients.
        if(webViewClient == null && chromeClient == null) {
            webViewClient = new TaobaoWebViewClient();
            chromeClient = new TaobaoWebChromeClient();
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(chromeClient);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.loadUrl(url);
        } else {
            webView.clearView();
            webView.loadUrl(url);
        }
    }

    private void finishLoad() {
        binding.loadingView.stop();
        binding.textHint.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, and the SDK is torn down
        // last.
        binding.webView.destroy();
        super.onDestroy();
        AlibcTradeSDK.destory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The link log entry is added only in debug mode and sits in the overflow menu rather than
        // on the toolbar.
        if (deviceService().isDebugMode()) {
            MenuItem item = menu.add(Menu.NONE, MENU_ID_LINK_LOG_PANEL, Menu.NONE, "Web Link跳转记录");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ID_LINK_LOG_PANEL:
                // Returning true marks the item as handled, so the superclass does not also
                // process it.
                WebLinkPrintPanel.show(getSupportFragmentManager());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
