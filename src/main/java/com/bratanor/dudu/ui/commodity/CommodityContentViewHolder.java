/*
 * Row that shows one piece of commodity description content through data binding; image content
 * first gets layout params that fit it to the screen width.
 */
package com.bratanor.dudu.ui.commodity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Content;
import com.bratanor.dudu.bean.ImageInfo;
import com.bratanor.dudu.databinding.ViewholderCommodityContentBinding;

public class CommodityContentViewHolder extends BaseViewHolder<ViewholderCommodityContentBinding> {


    public CommodityContentViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_commodity_content);
        binding = DataBindingUtil.bind(itemView);

    }


    public void setContent(Content content) {
        // type 3: image content, sized to screen width keeping aspect ratio
        if (content.getType() == 3) {
            ImageInfo image = content.getImage();
            int photoWidth = MainApplication.instance().getDisplayMetrics().widthPixels;
            int height = photoWidth;
            // If the image reports no positive width, the view stays square, and this check also
            // avoids dividing by zero.
            if (image.getWidth() > 0) {
                // Multiplying before dividing keeps integer precision. For example, a 1000 x 500
                // image on a 1080 px screen gets 500 * 1080 / 1000 = 540 px.
                height = image.getHeight() * photoWidth / image.getWidth();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(photoWidth, height);
            binding.imageView.setLayoutParams(layoutParams);
        }
        binding.setContent(content);
    }
}
