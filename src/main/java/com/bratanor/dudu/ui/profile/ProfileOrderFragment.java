/*
 * Orders-and-cart row of the profile screen. A tap on either entry logs a click event under
 * "mine". Then, only when the Alibc trade SDK reports that it is initialised, it opens that SDK's
 * order or cart page through DDUtils; otherwise it shows a toast and opens nothing. It extends the
 * account-listener base without a type argument and keeps the base's empty callbacks.
 */
package com.bratanor.dudu.ui.profile;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.databinding.FragmentProfileOrderBinding;
import com.bratanor.dudu.utils.DDUtils;
import com.bratanor.uilib.statistic.ClickEvent;
import com.bratanor.uilib.util.ToastManager;

public class ProfileOrderFragment extends ProfileBaseFragment {

    private FragmentProfileOrderBinding binding;

    @Override
    protected void onBindActivityView(View view) {
        binding = DataBindingUtil.bind(view);
        // The listeners are attached as soon as the view is bound, and each lambda only forwards
        // to the private method below.
        binding.orderLay.setOnClickListener(v -> {
            openTaobaoOrderPage();
        });
        binding.cartLay.setOnClickListener(v -> {
            openTaobaoCartPage();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_order;
    }

    private void openTaobaoOrderPage() {
        MainApplication.instance().statisticService().trackBusinessEvent("click", ClickEvent.click("mine", "淘宝订单"));
        // The event is tracked before this check, so taps are counted even when no page can open.
        if (!AlibcTradeSDK.initState.isInitialized()) {
            ToastManager.showToast("淘宝未初始化");
        } else {
            DDUtils.openTaobaoPage(getActivity(), new AlibcMyOrdersPage(0, true));
        }
    }

    private void openTaobaoCartPage() {
        MainApplication.instance().statisticService().trackBusinessEvent("click", ClickEvent.click("mine", "购物车"));
        // This repeats the initialisation check because the SDK state can change between taps, and
        // it is read fresh each time.
        if (!AlibcTradeSDK.initState.isInitialized()) {
            ToastManager.showToast("淘宝未初始化");
        } else {
            DDUtils.openTaobaoPage(getActivity(), new AlibcMyCartsPage());
        }
    }
}
