/*
 * Fetches a home guide image link from the API and shows it only when its id differs from the id
 * stored locally. Before adding the fragment, it preloads the bitmap at a square width×width size.
 * The fragment then loads the image again, slides it down from above the screen, and shows the
 * close button when the slide ends. Tapping the image opens its link with statistics tracking and
 * closes the overlay. The listener gets false when nothing will be shown and true once showing has
 * begun.
 */
package com.bratanor.dudu.ui.home.fragment;

import android.animation.Animator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peltara.viewmodule.networkimageview.NetworkImageView;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.databinding.HomeGuideLayoutBinding;
import com.bratanor.dudu.manager.HomeDialogManager;
import com.bratanor.dudu.service.statistic.HomeTabClickEvent;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.LiteLocalStorageManager;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

public class HomeGuideFragment extends Fragment implements View.OnClickListener {
    private static final String AD_GUIDE_KEY = "Ad_Guide_%d";

    // Side length of the square guide image: screen width minus 20dp margins on each side
    private static int width;

    static {
        // This runs once when the class loads. For example, on a 1080px-wide screen where 20dp is
        // 60px, width = 1080 - 120 = 960.
        width = MainApplication.instance().getDisplayMetrics().widthPixels - CommonUtil.dip2px(MainApplication.instance(), 20) * 2;
    }

    private HomeGuideLayoutBinding binding;
    /**
     * Static, so once any guide bitmap has been displayed it stays true for the rest of the
     * process.
     */
    static boolean showSuccessful;


    public static void showNewGuide(Context context, FragmentManager fm, HomeDialogManager.OnDialogShowListener onDialogShowListener) {
        ApiFactory.instance().homeGuide().subscribe(imageLink -> {
                    // Only show a guide whose id differs from the last one shown
                    if (!TextUtils.isEmpty(imageLink.getImageUrl()) && LiteLocalStorageManager.instance().getInt(HomeGuideFragment.class.getSimpleName() + "id", 0) != imageLink.getId()) {
                        showGuideAction(context, imageLink, fm, onDialogShowListener);
                        // The id is saved as soon as showGuideAction is called, before the bitmap
                        // loads, so this link counts as seen even if its image never arrives.
                        // Because the stored default is 0, a link whose id is 0 also counts as
                        // already shown.
                        LiteLocalStorageManager.instance().putInt(HomeGuideFragment.class.getSimpleName() + "id", imageLink.getId());
                    } else {
                        onDialogShowListener.show(false);
                    }
                },
                throwable -> {
                    // Network or parse errors report false, so the caller can move on as if there
                    // were no guide.
                    onDialogShowListener.show(false);
                    throwable.printStackTrace();
                });
    }

    private static void showGuideAction(Context context, ImageLink imageLink, FragmentManager fm, HomeDialogManager.OnDialogShowListener onDialogShowListener) {
        // Only onResourceReady is overridden, so the fragment is added only after the image loads
        // successfully.
        onDialogShowListener.show(true);
        NetworkImageView.getBitmapCallback(context, imageLink.getImageUrl(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                HomeGuideFragment fragment = new HomeGuideFragment();
                Bundle bundle = new Bundle();
                // The ImageLink travels as a Parcelable under "banner" and is read back in
                // onCreateView.
                bundle.putParcelable("banner", imageLink);
                fragment.setArguments(bundle);
                fm.beginTransaction().replace(android.R.id.content, fragment, fragment.getTagText()).addToBackStack(fragment.getTagText()).commitAllowingStateLoss();
            }
        }, width, width);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_guide_layout, container, false);
        // A click listener makes the root clickable, so touches do not reach views underneath.
        // onClick ignores the root itself, so tapping the backdrop does not close the overlay.
        binding.getRoot().setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = binding.icon.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        binding.icon.setLayoutParams(layoutParams);
        // The image stays hidden until its bitmap arrives, and the close button stays hidden until
        // the slide animation ends.
        binding.icon.setVisibility(View.GONE);
        binding.close.setVisibility(View.GONE);
        // This expects the arguments set by showGuideAction; a missing banner or empty URL pops
        // the overlay right away.
        ImageLink banner = getArguments().getParcelable("banner");
        if (banner != null && !TextUtils.isEmpty(banner.getImageUrl())) {
            binding.setGuide(banner);
            // The image is requested at the same width×width size as the preload.
            NetworkImageView.getBitmapCallback(getContext(), banner.getImageUrl(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    showGuideAnimation(resource);
                    showSuccessful = true;
                }
            }, width, width);
        } else {
            detachSelf();
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.close) {
            detachSelf();
        } else if (v == binding.icon) {
            // The callback builds the statistics id from the guide id, so id 42 gives
            // "home_banner_42". That string is tracked as a tab_click event and returned as the
            // refer id.
            ActivityUtils.startImageLinkActivity(v.getContext(), binding.getGuide(), 0, (id, description, index) -> {
                String itemId = "home_banner_" + binding.getGuide().getId();
                MainApplication.instance().statisticService().
                        trackBusinessEvent("tab_click",
                                HomeTabClickEvent.of(description,
                                        itemId,
                                        "home",
                                        index));
                return new StatisticRefer.Builder().referId(itemId)
                        .dec(description).build();
            });
            // The overlay is popped right after the link activity is started, so it is gone when
            // the user comes back.
            detachSelf();
        }
    }

    private void detachSelf() {
        try {
            // This pops inclusively by the class-name tag; any exception, such as one from a null
            // manager after detach, is ignored.
            getFragmentManager().popBackStack(getTagText(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception ignore) {

        }
    }

    final void showGuideAnimation(Bitmap bitmap) {
        binding.icon.setImageBitmap(bitmap);
        binding.icon.setVisibility(View.VISIBLE);
        // The image starts one full screen height above its place, for example -1920 on a
        // 1920px-tall screen, and slides to 0 over 1000 ms.
        binding.icon.setTranslationY(0 - MainApplication.instance().getDisplayMetrics().heightPixels);
        binding.icon.animate().translationY(0).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The close button is revealed only when the slide ends; a cancelled animation
                // leaves it hidden.
                binding.close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * All instances share this tag, so the back stack cannot tell two guides apart; popping by it
     * removes the topmost matching entry and everything above it.
     */
    public String getTagText() {
        return getClass().getSimpleName();
    }

}
