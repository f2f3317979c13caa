/*
 * Header holder showing a collapsible set of category tiles, each an image with a name that opens
 * the category's link when tapped. setCategory rebuilds the tiles only when the array changes. It
 * also shows an expand/collapse control when there are more than MAX_EXTEND_COUNT entries. Tile
 * size comes from the screen width. Clicks go through ActivityUtils with the listener supplied by
 * the creator, which HomeTabAdapter uses to log the click and build the refer.
 */
package com.bratanor.dudu.ui.category;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.databinding.HeaderCategoryItemBinding;
import com.bratanor.dudu.databinding.ViewholderSecondCategoryBinding;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.services.statistic.OnTabStatisticEventListener;
import com.bratanor.uilib.util.CommonUtil;

import java.util.Arrays;

public class SecondCategoryViewHolder extends BaseViewHolder {

    /**
     * More than 12 entries shows the toggle; exactly 12 hides it.
     */
    private static final int MAX_EXTEND_COUNT = 12;

    private ViewholderSecondCategoryBinding binding;

    /**
     * Square image side in pixels: screen width minus 168 dp in pixels, divided by 4. If 168 dp is
     * 504 px on a 1080 px screen, each side is 144 px.
     */
    private int imageWidth;

    private OnTabStatisticEventListener onTabStatisticEventListener;

    /**
     * Last array displayed; Arrays.equals compares it element by element to skip rebuilds.
     */
    private ImageLink[] mImageLinks;

    public SecondCategoryViewHolder(Context context, ViewGroup parent, OnTabStatisticEventListener onTabStatisticEventListener) {
        super(context, parent, R.layout.viewholder_second_category);
        binding = DataBindingUtil.bind(itemView);
        imageWidth = (MainApplication.instance().getDisplayMetrics().widthPixels - CommonUtil.dip2px(getContext(), 168)) / 4;
        this.onTabStatisticEventListener = onTabStatisticEventListener;
    }

    public void setCategory(ImageLink[] imageLinks) {
        // A first call with null does nothing, since Arrays.equals treats two nulls as equal.
        if (!Arrays.equals(mImageLinks, imageLinks)) {
            mImageLinks = imageLinks;

            // Old tiles are removed before rebuilding, so tiles never accumulate across category
            // updates.
            if (binding.extendLayout.getChildCount() != 0) {
                binding.extendLayout.removeAllViews();
            }

            int count = 0;
            for (final ImageLink imageLink : imageLinks) {
                if (imageLink == null) {
                    continue;
                }
                // Only non-null entries advance the index, so the tiles for a, null and b get
                // indices 0 and 1; each click lambda captures its own copy.
                final int index = count++;
                View view = generateItemView(getContext(),
                        imageLink.getTitle(),
                        imageLink.getImageUrl(),
                        binding.extendLayout,
                        v -> ActivityUtils.startImageLinkActivity(getContext(), imageLink, index, onTabStatisticEventListener));

                binding.extendLayout.addView(view);
            }

            // The threshold uses the raw array length, nulls included.
            if (imageLinks.length > MAX_EXTEND_COUNT) {
                binding.view1.setVisibility(View.VISIBLE);
                binding.extendTv.setVisibility(View.VISIBLE);
                // The listener is replaced on each rebuild. When the layout is expanded, toggle
                // collapses it; otherwise it expands. The selected state and the label follow the
                // current state.
                binding.extendTv.setOnClickListener(v -> {
                    if (binding.extendLayout.isExpanded()) {
                        binding.extendLayout.toggle();
                        binding.extendTv.setSelected(false);
                        binding.extendTv.setText("查看全部分类");
                    } else {
                        binding.extendLayout.expand();
                        binding.extendTv.setSelected(true);
                        binding.extendTv.setText("收起");
                    }
                });
            } else {
                binding.view1.setVisibility(View.GONE);
                binding.extendTv.setVisibility(View.GONE);
            }
        }
    }

    private View generateItemView(Context context, String name, String imageUrl, ViewGroup parent, View.OnClickListener clickListener) {
        // Inflated without attaching; setCategory adds the returned root to the layout.
        HeaderCategoryItemBinding binding = HeaderCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false);

        // Recomputed when the constructor's value came out zero or negative, for example when the
        // screen is no wider than the 168 dp allowance.
        if (imageWidth <= 0) {
            imageWidth = (MainApplication.instance().getDisplayMetrics().widthPixels
                    - CommonUtil.dip2px(context, 168)) / 4;
        }

        // Width and height are both imageWidth, so the image is square, with 20 dp of margin on
        // the left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        int margin = CommonUtil.dip2px(context, 20);
        params.setMargins(margin, 0, margin, 0);
        binding.imageView.setLayoutParams(params);

        binding.setName(name);
        binding.setImageUrl(imageUrl);
        binding.setClickHandlers(clickListener);

        return binding.getRoot();
    }
}
