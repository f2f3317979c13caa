/*
 * Bottom bar of the commodity detail page, with collect and buy buttons. It gets the same
 * CommodityViewModel as its host activity through CommodityDetailActivity.obtainViewModel. It
 * binds each successfully loaded commodity into its layout and forwards button taps to that view
 * model. binding must be set in onBindActivityView before onViewCreated, because initView wires
 * its listeners through it.
 */
package com.bratanor.dudu.ui.commodity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.bean.LiveStatus;
import com.bratanor.dudu.databinding.FragmentCommodityBottomBarBinding;
import com.bratanor.dudu.model.commodity.CommodityDataSource;
import com.bratanor.dudu.model.commodity.viewmodel.CommodityViewModel;
import com.bratanor.uilib.util.ToastManager;

public class CommodityBottomBarFragment extends BaseFragment {

    private FragmentCommodityBottomBarBinding binding;

    private CommodityViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commodity_bottom_bar;
    }

    @Override
    protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = CommodityDetailActivity.obtainViewModel(getActivity());
        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        mViewModel.commodityLiveData.observe(getViewLifecycleOwner(), commodityLiveStatus -> {
            switch (commodityLiveStatus.status) {
                // Loading and error states are left to the activity; the bar changes only on
                // success.
                case LiveStatus.SUCCESS:
                    binding.setCommodity(commodityLiveStatus.data);
                    break;
            }
        });
        initView();
    }

    private void initView() {
        // Asks for the opposite of the button's current selected state, so a selected button
        // requests uncollecting.
        binding.collectBtn.setOnClickListener(v -> collectCommodity(!binding.collectBtn.isSelected()));
        binding.buyBtn.setOnClickListener(v -> {
            mViewModel.openCouponPage(getContext());
        });
        // Buy and buy now open the same coupon page.
        binding.buyNow.setOnClickListener(v -> {
            mViewModel.openCouponPage(getContext());
        });
    }

    private void collectCommodity(boolean isCollect) {
        // A logged-out user is sent to login instead, and no collect request is made.
        if (!MainApplication.instance().accountService().isLogin()) {
            MainApplication.instance().accountService().login(getContext());
        } else {
            getDisplay().showProgressDialog(isCollect ? "收藏中..." : "取消收藏中...");
            mViewModel.collectCommodity(isCollect, new CommodityDataSource.CollectCallback() {
                @Override
                public void onCollectSuccess(boolean isCollected) {
                    // Success only closes the dialog; the button's selected state is not changed
                    // here.
                    getDisplay().dismissProgressDialog();
                }

                @Override
                public void onCollectFailed(boolean isCollected) {
                    // The message follows the requested action, not the isCollected value passed
                    // back.
                    ToastManager.showToast(isCollect ? "收藏失败啦～" : "取消收藏失败啦～");
                    CommodityBottomBarFragment.this.getDisplay().dismissProgressDialog();
                }
            });
        }
    }
}
