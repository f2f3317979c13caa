/*
 * Bottom action bar of the commodity detail screen, with a collect toggle and two buy buttons. It
 * shares the detail activity's view model. The latest commodity from its live data is kept in a
 * field for the click handlers and pushed into the data binding for display. Each tap sends a
 * tracking event, and collecting needs a login, otherwise the login flow is opened instead.
 */
package com.bratanor.dudu.widget;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.databinding.FragmentCommodityBottomBarBinding;
import com.bratanor.dudu.model.commodity.CommodityDataSource;
import com.bratanor.dudu.model.commodity.CommodityRepository;
import com.bratanor.dudu.model.commodity.viewmodel.CommodityViewModel;
import com.bratanor.dudu.service.statistic.StatisticPropertyFactory;
import com.bratanor.dudu.ui.commodity.CommodityDetailActivity;
import com.bratanor.dudu.ui.commodity.CommodityTaobaoActivity;
import com.bratanor.uilib.util.ToastManager;

public class CommodityBottomBarFragment extends BaseFragment {

    private FragmentCommodityBottomBarBinding binding;
    private CommodityViewModel mViewModel;
    private Commodity mCommodity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity_bottom_bar;
    }

    @Override
    protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        // onViewCreated and initView use the binding made here, so it must be set before
        // onViewCreated runs.
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained from the host activity, so this fragment sees the same commodity state as the
        // detail screen.
        mViewModel = CommodityDetailActivity.obtainViewModel(this.getActivity());
        // The observer is tied to the fragment's view, so it goes with the binding it updates.
        mViewModel.commodityLiveData.observe(getViewLifecycleOwner(), commodityLiveStatus -> {
            mCommodity = commodityLiveStatus.data;
            binding.setCommodity(mCommodity);
        });

        // Reads the current value at once so the click handlers have a commodity before the
        // observer first delivers; this needs the live data to already hold a non-null status.
        mCommodity = mViewModel.commodityLiveData.getValue().data;
        initView();
    }

    private void initView() {
        binding.collectBtn.setOnClickListener(v -> {
            // The button's selected state stands for the current collected state, so a tap asks
            // for the opposite: when the button is selected, the tap uncollects.
            collectCommodity(mCommodity.getId(), !binding.collectBtn.isSelected());

            MainApplication.instance().statisticService().trackBusinessEvent("collect",
                    StatisticPropertyFactory.of(mCommodity, mViewModel.refer));
        });

        binding.buyBtn.setOnClickListener(v -> {
            CommodityTaobaoActivity.openCouponByTaobaoActivity(getContext(), mCommodity, mViewModel.refer);

            MainApplication.instance().statisticService().trackBusinessEvent("buy_click",
                    StatisticPropertyFactory.of(mCommodity, mViewModel.refer, "底部领券"));
        });

        // Same action as buyBtn, with the same event name and source label, so taps on either
        // button are counted alike.
        binding.buyNow.setOnClickListener(v -> {
            CommodityTaobaoActivity.openCouponByTaobaoActivity(getContext(), mCommodity, mViewModel.refer);
            MainApplication.instance().statisticService().trackBusinessEvent("buy_click",
                    StatisticPropertyFactory.of(mCommodity, mViewModel.refer, "底部领券"));
        });
    }


    /**
     * When the user is not logged in, only the login screen is opened and the tap goes no further.
     * Otherwise a progress dialog is shown and both callbacks close it; neither callback changes
     * the button state here.
     */
    private void collectCommodity(long commodityId, boolean isCollect) {
        if (!MainApplication.instance().accountService().isLogin()) {
            MainApplication.instance().accountService().login(getContext());
        } else {
            getDisplay().showProgressDialog(isCollect ? "收藏中..." : "取消收藏中...");
            CommodityRepository.getInstance().collect(commodityId, isCollect, new CommodityDataSource.CollectCallback() {
                @Override
                public void onCollectSuccess(boolean isCollected) {
                    getDisplay().dismissProgressDialog();
                }

                @Override
                public void onCollectFailed(boolean isCollected) {
                    // The message is picked from the requested action, not from the callback's
                    // isCollected argument.
                    ToastManager.showToast(isCollect ? "收藏失败啦～" : "取消收藏失败啦～");
                    getDisplay().dismissProgressDialog();
                }
            });
        }
    }
}
