/*
 * Shows a ListContent as a square image inside a taller tile and, on tap, records a click event
 * and opens the item. clickContent is public and static, so the routing can be called without a
 * holder. URLs starting with "http" get a tb_click event and the coupon activity; anything else
 * gets a commodity_click event and the URL router. The holder keeps a cloned refer whose index is
 * updated on every bind.
 */
package com.bratanor.dudu.base.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.databinding.ViewholderListBinding;
import com.bratanor.dudu.service.statistic.StatisticPropertyFactory;
import com.bratanor.dudu.ui.commodity.CommodityTaobaoActivity;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

public class ListCommodityViewHolder extends BaseViewHolder {

    private ViewholderListBinding binding;

    private int windowWidth = MainApplication.instance().getDisplayMetrics().widthPixels;
    private int margin = CommonUtil.dip2px(MainApplication.instance(), 10);
    /**
     * Same two-column math as the card: a 1080px screen with a 30px margin gives 495px, so the
     * image is 495x495 and the tile is 495x742.
     */
    private int imageWidth = (windowWidth - margin * 3) / 2;
    private int imageHeight = imageWidth;
    private int cardHeight = imageWidth * 3 / 2;
    private StatisticRefer refer;

    public ListCommodityViewHolder(Context context, ViewGroup parent, StatisticRefer refer) {
        super(context, parent, R.layout.viewholder_list);
        binding = DataBindingUtil.bind(itemView);
        // Kept as a separate copy so index updates in setContent do not touch the adapter's shared
        // refer.
        this.refer = refer.clone();

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(imageWidth, imageHeight);
        binding.imageView.setLayoutParams(layoutParams);
        RecyclerView.LayoutParams layoutParamsParent = new RecyclerView.LayoutParams(imageWidth, cardHeight);
        binding.rootLayout.setLayoutParams(layoutParamsParent);

        // Uses the binding's current content and this holder's refer at click time.
        binding.getRoot().setOnClickListener((v)->clickContent(getContext(), binding.getListContent(), this.refer));
    }

    public void setContent(ListContent content, int position) {
        this.refer.setIndex(position);
        binding.setListContent(content);
    }

    public static void clickContent(Context context, ListContent content, StatisticRefer refer) {
        // The prefix check is case-sensitive and also matches https URLs; both the content and its
        // URL must be non-null here.
        if (content.getUrl().startsWith("http")) {
            MainApplication.instance().statisticService().trackBusinessEvent("tb_click", StatisticPropertyFactory.of(content, refer));
            CommodityTaobaoActivity.openCouponByTaobaoActivity(context, content, refer);
        } else {
            MainApplication.instance().statisticService().trackBusinessEvent("commodity_click", StatisticPropertyFactory.of(content, refer));
            ActivityUtils.startUrlActivity(context, content.getUrl(), refer);
        }
    }
}
