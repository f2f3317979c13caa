/*
 * Shows a ListContent as a fixed-size card image and, on tap, tracks a tab_click event and opens
 * its URL. Each holder keeps its own refer copy, whose index is updated on every bind. A click
 * clones that copy again and sets the item id and URL on the clone for the next screen, so the
 * holder's copy is not altered.
 */
package com.bratanor.dudu.base.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Priority;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.databinding.ViewholderListCardBinding;
import com.bratanor.dudu.service.statistic.HomeTabClickEvent;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

public class ListCardViewHolder extends BaseViewHolder {
    private ViewholderListCardBinding binding;

    private int windowWidth = MainApplication.instance().getDisplayMetrics().widthPixels;
    private int margin = CommonUtil.dip2px(MainApplication.instance(), 10);
    /**
     * Two columns with three margins (left, middle, right). For example, a 1080px screen with 10dp
     * = 30px gives (1080 - 90) / 2 = 495px wide, and 495 * 3 / 2 = 742px tall in integer math.
     */
    private int cardWidth = (windowWidth - margin * 3) / 2;
    private int cardHeight = cardWidth * 3 / 2;
    private StatisticRefer mRefer;

    public ListCardViewHolder(Context context, ViewGroup parent, StatisticRefer refer) {
        super(context, parent, R.layout.viewholder_list_card);
        binding = DataBindingUtil.bind(itemView);
        // Cloned so index and display changes stay with this holder and do not reach the adapter's
        // shared refer.
        mRefer = refer.clone();
        FrameLayout.LayoutParams layoutParamsParent = new FrameLayout.LayoutParams(cardWidth, cardHeight);
        binding.imageView.setLayoutParams(layoutParamsParent);

        // The content is read from the binding at click time, so it reflects the last bind.
        binding.getRoot().setOnClickListener((v)->clickContent(binding.getContent()));
    }

    public void setListContent(ListContent listContent, int position) {
        setListContent(listContent, position, null);
    }

    public void setListContent(ListContent listContent, int position, String display) {
        binding.setContent(listContent);
        binding.imageView.setImageUrlWithPriority(listContent.getImage(), Priority.HIGH, 0, 0);
        mRefer.setIndex(position);
        // A null or empty display keeps the previous display value; the two-argument overload
        // always passes null.
        if (!TextUtils.isEmpty(display))
            mRefer.setDisplay(display);
    }

    private void clickContent(ListContent content) {
        StatisticRefer nextRefer = mRefer.clone();
        // The item id is the result of getReferExceptId on the current refer id, followed by
        // "feed_" and the content id.
        String itemId = CommonUtil.getReferExceptId(mRefer.getReferId()) + "feed_" + content.getId();
        // The event is tracked with the clone before its refer id and dec are overwritten below.
        MainApplication.instance().statisticService().trackBusinessEvent("tab_click", HomeTabClickEvent.of(content.getUrl(), itemId, nextRefer.getReferId(), nextRefer.getIndex(), nextRefer));
        nextRefer.setReferId(itemId);
        nextRefer.setDec(content.getUrl());
        ActivityUtils.startUrlActivity(getContext(), content.getUrl(), nextRefer);
    }
}
