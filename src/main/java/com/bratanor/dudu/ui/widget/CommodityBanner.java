/*
 * Product image banner: a ViewPager of network images wrapped in a looping adapter, with a
 * "current/total" text indicator. The constructor inflates the binding and sizes the pager.
 * setImageUrls rebuilds the adapter only when given a changed, non-empty URL array, and sets
 * indicator, paging and auto scroll by image count. The click listener is read when each page is
 * created, so it must be set before pages are built to take effect on them.
 */
package com.bratanor.dudu.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.peltara.viewmodule.networkimageview.NetworkImageView;
import com.bratanor.dudu.databinding.CommodityBannerBinding;
import com.bratanor.dudu.widget.BannerLayout;
import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.util.ArrayUtils;
import com.bratanor.uilib.util.ScreenUtils;
import com.bratanor.uilib.widget.LooperViewPagerAdapter;

import java.util.Arrays;
import java.util.Locale;

public class CommodityBanner extends ConstraintLayout {

    /**
     * Package-private, so other classes in this package can reach the inflated views directly.
     */
    CommodityBannerBinding binding;
    private String[] mImageUrls;
    /**
     * Declared with BannerLayout's listener type rather than the OnImageClickListener nested in
     * this class.
     */
    private BannerLayout.OnImageClickListener onImageClickListener;

    public CommodityBanner(@NonNull Context context) {
        this(context, null);
    }

    public CommodityBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CommodityBannerBinding.inflate(LayoutInflater.from(context), this, true);
        // Both calls run and setImageLayoutParams comes last, so the pager ends up square at
        // screen width (1080 px wide gives 1080 × 1080). The height from getBannerHeight is
        // overwritten.
        setBannerLayoutParams();
        setImageLayoutParams();
    }

    public void unScrollable() {
        binding.viewPager.setPagingEnabled(false);
    }

    public void setBannerLayoutParams() {
        int screenWidth = UiLibApplication.instance().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams viewPagerParams = binding.viewPager.getLayoutParams();
        viewPagerParams.height = ScreenUtils.getBannerHeight(screenWidth);
        viewPagerParams.width = screenWidth;
        binding.viewPager.setLayoutParams(viewPagerParams);
    }

    public void setImageLayoutParams() {
        LayoutParams viewPagerLp = (LayoutParams) binding.viewPager.getLayoutParams();
        int width = UiLibApplication.instance().getDisplayMetrics().widthPixels;
        viewPagerLp.width = width;
        viewPagerLp.height = width;
        binding.viewPager.setLayoutParams(viewPagerLp);
    }

    public void setImageUrls(final String[] imageUrls) {
        // An equal array, or null when nothing is stored yet, does nothing. A null or empty array
        // returns early and leaves the previous pages in place.
        if (!Arrays.equals(mImageUrls, imageUrls)) {
            if (ArrayUtils.isEmpty(imageUrls)) return;
            // The copy is kept only for the equality check above; the adapter receives the
            // caller's array itself.
            this.mImageUrls = Arrays.copyOf(imageUrls, imageUrls.length);

            // A single image hides the indicator and disables both auto scroll and manual paging;
            // several images turn both on again.
            if (imageUrls.length > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
                binding.viewPager.setAutoScrolling(true);
                binding.viewPager.setPagingEnabled(true);
                binding.indicator.setText(String.format(Locale.CHINA, "%d/%d", 1, imageUrls.length));
            } else {
                binding.indicator.setVisibility(View.GONE);
                binding.viewPager.setAutoScrolling(false);
                binding.viewPager.setPagingEnabled(false);
            }

            BannerPagerAdapter adapter = new BannerPagerAdapter(imageUrls);
            LooperViewPagerAdapter looperViewPagerAdapter = LooperViewPagerAdapter.wrap(adapter);
            binding.viewPager.setAdapter(looperViewPagerAdapter);
            // count is the number of real images behind the looping wrapper. With 3 images, a
            // wrapped position of 4 gives 4 % 3 + 1 = 2 and shows "2/3".
            int count = looperViewPagerAdapter.getRealCount();
            binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    binding.indicator.setText(String.format(Locale.CHINA, "%d/%d", position % count + 1, count));
                }
            });
        }
    }

    /**
     * Pages created before this call keep the listener they got in instantiateItem, or none.
     */
    public void setOnImageClickListener(BannerLayout.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(String imageUrl, int position);
    }

    /**
     * Positions here index straight into the given array. LooperViewPagerAdapter.wrap builds the
     * looping adapter around it, and that wrapper's getRealCount feeds the indicator.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private String[] mImageUrls;

        BannerPagerAdapter(String[] imageUrls) {
            this.mImageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return mImageUrls.length;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, int position) {
            NetworkImageView imageView = new NetworkImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageUrlWithPriority(mImageUrls[position], Priority.HIGH, 0, 0);
            if (onImageClickListener != null) {
                // The lambda captures both the URL and the position, so a click reports the page
                // index within the image array.
                imageView.setOnClickListener(v -> onImageClickListener.onImageClick(mImageUrls[position], position));
            }
            collection.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object o) {
            collection.removeView((ImageView) o);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and recreate every page whenever the data set
            // is reported changed.
            return POSITION_NONE;
        }

    }

}
