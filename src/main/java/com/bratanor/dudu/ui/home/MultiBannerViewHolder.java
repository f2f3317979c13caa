/*
 * Header row wrapping a banner view. The adapter supplies the ImageLink array and a statistics
 * listener, and tapping a banner opens its link through ActivityUtils.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.databinding.MultiBannerLayoutBinding;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.services.statistic.OnTabStatisticEventListener;

public class MultiBannerViewHolder extends BaseViewHolder {

    private MultiBannerLayoutBinding binding;

    private OnTabStatisticEventListener onTabStatisticEventListener;

    public MultiBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.multi_banner_layout);

        binding = DataBindingUtil.bind(itemView);

        binding.banner.setBannerLayoutParams();
    }

    public void setBanners(@NonNull ImageLink[] banners) {
        // A single banner turns scrolling off, since there is nothing to scroll to.
        if (banners.length == 1) {
            binding.banner.unScrollable();
        }

        binding.banner.setBanners(banners);
        // position indexes into the banners array captured here and is passed on, 0-based, as the
        // statistic position. The listener field is read at click time, so a listener set later
        // still applies.
        binding.banner.setOnImageClickListener((imageUrl, position) -> {
            ActivityUtils.startImageLinkActivity(getContext(), banners[position], position, onTabStatisticEventListener);
        });
    }

    public void setOnTabStatisticEventListener(OnTabStatisticEventListener onTabStatisticEventListener) {
        this.onTabStatisticEventListener = onTabStatisticEventListener;
    }
}
