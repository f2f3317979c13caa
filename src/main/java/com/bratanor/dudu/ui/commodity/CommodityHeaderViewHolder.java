/*
 * Binds a Commodity into a list header row. The whole object goes to the data-binding layout, and
 * its photos become the banner. A tap on the coupon view hands the commodity to a caller-supplied
 * listener and records a "buy_click" event. A banner tap converts the same ImageInfo array into
 * PhotoUrl values and opens the photo pager at the tapped position.
 */
package com.bratanor.dudu.ui.commodity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.IddInterface.OnOpenCouponListener;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.ImageInfo;
import com.bratanor.dudu.bean.PhotoUrl;
import com.bratanor.dudu.databinding.ViewholderComodityHeaderBinding;
import com.bratanor.dudu.service.statistic.StatisticPropertyFactory;
import com.bratanor.dudu.ui.photo.PhotoViewPagerActivity;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.ArrayUtils;

public class CommodityHeaderViewHolder extends BaseViewHolder<ViewholderComodityHeaderBinding> {

    public CommodityHeaderViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_comodity_header);
        // The binding attaches to the itemView that the superclass inflates from the layout id, so
        // that id must stay the layout that generates ViewholderComodityHeaderBinding.
        binding = DataBindingUtil.bind(itemView);
    }

    public void setCommodity(Commodity data, OnOpenCouponListener onOpenCouponListener, StatisticRefer statisticRefer) {
        // With null data nothing is bound and no click listener is set, so a reused row keeps
        // whatever it showed before.
        if(data != null) {
            binding.setCommodity(data);
            setUpBanners(data.getPhoto());
            binding.coupon.setOnClickListener(v -> {
                // A tap does nothing when the commodity is expired or no listener was given, and
                // the event is tracked only after the listener has run.
                if (onOpenCouponListener != null && !data.isExpired()) {
                    onOpenCouponListener.onOpenCoupon(data);
                    MainApplication.instance().statisticService().trackBusinessEvent("buy_click",
                            StatisticPropertyFactory.of(data,statisticRefer,"首屏领券"));
                }
            });
        }
    }

    private void setUpBanners(ImageInfo[] imageInfos) {
        // A null or empty photo array leaves the banner untouched, including any click listener
        // set for an earlier commodity.
        if(imageInfos != null && imageInfos.length != 0) {
            int len = imageInfos.length;
            String[] urls = new String[len];
            for(int i = 0; i < len; i++) {
                urls[i] = imageInfos[i].getUrl();
            }
            binding.banner.setImageUrls(urls);
           binding.banner.setOnImageClickListener((imageUrl, position) -> {
               // The conversion is rebuilt on every tap and keeps the array order, so tapping the
               // third banner image opens the pager at position 2 on the same photo.
               PhotoUrl[] photoUrls = ArrayUtils.copyOfRange(imageInfos, 0, imageInfos.length, PhotoUrl[].class, imageInfo -> PhotoUrl.create(imageInfo.getUrl()));
               PhotoViewPagerActivity.start(getContext(), photoUrls, position);
           });
        }
    }

}
