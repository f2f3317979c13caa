/*
 * Full-screen, swipeable viewer for one or more photo URLs. Callers use the static start or
 * getStartIntent methods, which turn plain strings into PhotoUrl objects, wrap the list with
 * Parceler and put it in the intent with a start index. onActivityCreate reads that list back, or
 * reads the copy that onSaveInstanceState stored before the activity was recreated. It then feeds
 * the pager adapter and keeps a "current/total" indicator in step with page changes. The activity,
 * the page listener and the adapter share the photo array and the current position, and a tap on
 * any photo closes the screen.
 */
package com.bratanor.dudu.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.ui.BaseActivity;
import com.bratanor.dudu.bean.PhotoUrl;
import com.bratanor.dudu.databinding.ActivityPhotoPagerLayoutBinding;
import com.bratanor.uilib.util.ArrayUtils;
import com.bratanor.uilib.util.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.parceler.Parcels;

public class PhotoViewPagerActivity extends BaseActivity {

    private static final String EXTRA_PARAMS_PHOTO_URLS = "EXTRA_PARAMS_PHOTO_URLS";
    private static final String EXTRA_PARAMS_PHOTO_POSITION = "EXTRA_PARAMS_PHOTO_POSITION";

    public static void start(Context context, @NonNull String photoUrl) {
        // A null or empty URL starts nothing, so callers need no check of their own.
        if (TextUtils.isEmpty(photoUrl)) {
            return;
        }
        start(context, new String[]{photoUrl}, 0);
    }

    public static void start(Context context, @NonNull String[] photoStringUrls, int currentPosition) {
        // A null or empty array opens nothing; an empty list would also make the activity finish
        // at once in onActivityCreate.
        if (ArrayUtils.isEmpty(photoStringUrls)) {
            return;
        }
        context.startActivity(getStartIntent(context, photoStringUrls, currentPosition));
    }

    public static void start(Context context, @NonNull PhotoUrl[] photoUrls, int currentPosition) {
        if (ArrayUtils.isEmpty(photoUrls)) {
            return;
        }
        context.startActivity(getStartIntent(context, photoUrls, currentPosition));
    }

    public static Intent getStartIntent(Context context, @NonNull String[] photoStringUrls, int currentPosition) {
        // Each string becomes a PhotoUrl through PhotoUrl.create(from, null), keeping order and
        // length, so indexes line up with the caller's array and currentPosition still points at
        // the same photo.
        PhotoUrl[] photoUrls = ArrayUtils.copyOfRange(photoStringUrls, 0, photoStringUrls.length, PhotoUrl[].class, new ArrayUtils.CopyArrayConvert<String, PhotoUrl>() {
            @Override
            public PhotoUrl convert(String from) {
                return PhotoUrl.create(from, null);
            }
        });
        return getStartIntent(context, photoUrls, currentPosition);
    }

    public static Intent getStartIntent(Context context, @NonNull PhotoUrl[] photoUrls, int currentPosition) {
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        // Parceler wraps a List rather than an array, so the array is copied into an ArrayList;
        // onActivityCreate unwraps it and turns it back into an array.
        intent.putExtra(EXTRA_PARAMS_PHOTO_URLS, Parcels.wrap(new ArrayList<>(Arrays.asList(photoUrls))));
        intent.putExtra(EXTRA_PARAMS_PHOTO_POSITION, currentPosition);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_photo_pager_layout;
    }

    private ActivityPhotoPagerLayoutBinding binding;

    @Override
    protected void onBindActivityView(View layoutResView) {
        super.onBindActivityView(layoutResView);
        // binding holds the pager and indicator views that onActivityCreate and the page listener
        // use.
        binding = DataBindingUtil.bind(layoutResView);
    }

    private PhotoUrl[] photoUrls;
    private int currentPosition;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置导航栏透明
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarCompat.translucentStatusBar(this, true);

        // After recreation the saved bundle is used instead of the intent, so the viewer returns
        // to the page the user had swiped to rather than the original start index.
        if (savedInstanceState != null) {
            ArrayList<PhotoUrl> savedUrls = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_PARAMS_PHOTO_URLS));
            photoUrls = savedUrls == null ? null : savedUrls.toArray(new PhotoUrl[0]);
            currentPosition = savedInstanceState.getInt(EXTRA_PARAMS_PHOTO_POSITION);
        } else {
            photoUrls = ((ArrayList<PhotoUrl>)Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PARAMS_PHOTO_URLS)))
                    .toArray(new PhotoUrl[0]);
            currentPosition = getIntent().getIntExtra(EXTRA_PARAMS_PHOTO_POSITION, 0);
        }

        // With nothing to show, the activity closes instead of displaying an empty pager.
        if (ArrayUtils.isEmpty(photoUrls)) {
            finish();
            return;
        }

        mPagerAdapter = new Adapter();
        binding.pager.setAdapter(mPagerAdapter);
        binding.pager.setCurrentItem(currentPosition);

        // The indicator is 1-based: starting at index 2 of 5 photos, it reads "3/5".
        binding.indicator.setText(String.format(Locale.US, "%d/%d", currentPosition + 1, photoUrls.length));

        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is stored in the field so that onSaveInstanceState saves the page
                // the user is on.
                currentPosition = position;
                binding.indicator.setText(String.format(Locale.US, "%d/%d", currentPosition + 1, photoUrls.length));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This uses the same keys as the intent, so onActivityCreate reads both sources in the
        // same way.
        outState.putParcelable(EXTRA_PARAMS_PHOTO_URLS, Parcels.wrap(new ArrayList<>(Arrays.asList(photoUrls))));
        outState.putInt(EXTRA_PARAMS_PHOTO_POSITION, currentPosition);
    }

    private Adapter mPagerAdapter;

    private class Adapter extends PagerAdapter implements OnViewTapListener {

        @Override
        public int getCount() {
            // The page count follows the photoUrls array that onActivityCreate fills.
            return photoUrls.length;
        }

        public Adapter() {}

        @Override
        public Object instantiateItem(ViewGroup collection, final int position) {
            // Each page gets a new image view, and destroyItem removes it when the pager drops the
            // page, so only pages the ViewPager keeps alive hold views.
            ZoomableImageView imageView = new ZoomableImageView(collection.getContext());
            imageView.setPlaceDrawable(getResources().getDrawable(R.color.black));
            imageView.setImageUrl(photoUrls[position].getUrl());
            collection.addView(imageView, 0);
            imageView.setOnViewTapListener(this);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return object == view;
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            // Any single tap on a photo closes the viewer.
            finish();
        }
    }
}
