/*
 * Shows a horizontally paged image banner with a dot indicator beneath it. The constructor
 * inflates the layout, finds the pager and indicator, then sizes them. setImageUrls builds a page
 * adapter over the URLs, wraps it in a looping adapter and hands it to both the pager and the
 * indicator. It turns on paging and auto-scroll only when there is more than one image. Each page
 * is a network image view whose click goes to the listener registered through
 * setOnImageClickListener.
 */
package com.bratanor.dudu.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MyViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.peltara.viewmodule.networkimageview.NetworkImageView;
import com.bratanor.dudu.R;
import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.util.ScreenUtils;
import com.bratanor.uilib.widget.CirclePageIndicator;
import com.bratanor.uilib.widget.LooperViewPagerAdapter;

import java.util.Arrays;

public class BannerLayout extends FrameLayout {

    private MyViewPager mViewPager;
    private CirclePageIndicator mIndicator;

    private String[] mImageUrls;

    public BannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.banner_layout, this, true);
        mViewPager = findViewById(R.id.viewPager);
        mIndicator = findViewById(R.id.indicator);
        // setImageLayoutParams runs second and rewrites the pager's height, so its square size is
        // what stays; on a 1080 px wide screen the pager ends up 1080 by 1080.
        setBannerLayoutParams();
        setImageLayoutParams();

    }

    /**
     * Turns off swiping only. Auto-scroll stays as setImageUrls last set it, and a later
     * setImageUrls call with different URLs turns paging back on when there is more than one.
     */
    public void unScrollable() {
        mViewPager.setPagingEnabled(false);
    }

    /**
     * Sizes the pager to the full screen width, with a height taken from
     * ScreenUtils.getBannerHeight for that width.
     */
    public void setBannerLayoutParams() {
        int widthPixels = UiLibApplication.instance().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.height = ScreenUtils.getBannerHeight(widthPixels);
        params.width = widthPixels;
        mViewPager.setLayoutParams(params);
    }

    /**
     * Pins the indicator to the bottom centre over the pager and makes the pager a square whose
     * side is the screen width. The casts to FrameLayout.LayoutParams rely on both views being
     * direct children of this FrameLayout.
     */
    public void setImageLayoutParams() {

        LayoutParams layoutParams = (LayoutParams) mIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mIndicator.setLayoutParams(layoutParams);

        LayoutParams viewPagerLp = (LayoutParams) mViewPager.getLayoutParams();
        viewPagerLp.width = UiLibApplication.instance().getDisplayMetrics().widthPixels;
        viewPagerLp.height = viewPagerLp.width;
        mViewPager.setLayoutParams(viewPagerLp);
    }

    public void setImageUrls(String[] imageUrls) {
        // Compares by content, so an equal array, even a different instance, rebuilds nothing and
        // the current page is kept. The copy stored here means later edits to the caller's array
        // cannot change this comparison.
        if (!Arrays.equals(mImageUrls, imageUrls)) {
            mImageUrls = Arrays.copyOf(imageUrls, imageUrls.length);

            // With one URL or none, the dots are hidden but keep their space, and both swiping and
            // auto-scroll are off; with two or more, all three are on.
            if (imageUrls.length > 1) {
                mIndicator.setVisibility(View.VISIBLE);
                mViewPager.setAutoScrolling(true);
                mViewPager.setPagingEnabled(true);
            } else {
                mIndicator.setVisibility(View.INVISIBLE);
                mViewPager.setAutoScrolling(false);
                mViewPager.setPagingEnabled(false);
            }

            BannerPagerAdapter adapter = new BannerPagerAdapter(imageUrls);
            LooperViewPagerAdapter looperAdapter = LooperViewPagerAdapter.wrap(adapter);
            mViewPager.setAdapter(looperAdapter);
            // The indicator is given the looping wrapper's getRealCount() as its count, not the
            // adapter count the pager sees.
            mIndicator.setViewPager(mViewPager, looperAdapter.getRealCount());
        }
    }

    /**
     * Plain adapter with one page per URL; it holds the array it was given, not a copy.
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

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, final int position) {
            NetworkImageView imageView = new NetworkImageView(getContext());

            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            imageView.setImageUrlWithPriority(mImageUrls[position], Priority.HIGH, 0, 0);
            // The listener is read when a page is created, so pages built before
            // setOnImageClickListener is called get no click handler. The lambda captures this
            // page's position for both the URL and the index it reports.
            if (onImageClickListener != null) {
                imageView.setOnClickListener(v -> onImageClickListener.onImageClick(mImageUrls[position], position));
            }

            // The view is added here and removed in destroyItem; isViewFromObject depends on this
            // same view being returned as the page key.
            collection.addView(imageView, 0);

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
            collection.removeView((ImageView) view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page whenever the adapter
            // reports a data change.
            return PagerAdapter.POSITION_NONE;
        }
    }

    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(String imageUrl, int index);
    }
}
