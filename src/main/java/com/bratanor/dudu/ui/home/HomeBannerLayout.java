/*
 * Banner view that turns an ImageLink or ImageInfo array into an array of URLs, one per item in
 * the same order, and passes it to the BannerLayout base through setImageUrls.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import com.bratanor.dudu.bean.ImageInfo;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.widget.BannerLayout;

public class HomeBannerLayout extends BannerLayout {
    public HomeBannerLayout(Context context) {
        super(context);
    }

    public HomeBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBanners(ImageLink[] banners) {
        // Null or empty input returns early and leaves the images already shown unchanged.
        if (banners == null || banners.length == 0) {
            return;
        }

        String[] imageUrls = new String[banners.length];
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] = banners[i].getImageUrl();
        }

        setImageUrls(imageUrls);
    }

    public void setImageInfos(ImageInfo[] imageInfos) {
        // Same early return as setBanners; a non-empty array replaces all current images.
        if (imageInfos == null || imageInfos.length == 0) {
            return;
        }

        String[] imageUrls = new String[imageInfos.length];
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] = imageInfos[i].getUrl();
        }

        setImageUrls(imageUrls);
    }
}
