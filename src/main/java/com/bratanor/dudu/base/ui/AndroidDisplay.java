/*
 * Implements Display for one AppCompatActivity. It covers action bar and toolbar setup, up
 * navigation, and three fragment-based overlays (progress dialog, loading view and error view),
 * all shown through the activity's support FragmentManager. The activity is held weakly, so each
 * method first checks that it is still reachable and otherwise does nothing. The "is showing"
 * checks find an overlay by its class name used as the fragment tag. The statistic refer given at
 * construction goes to the error view unless a caller passes another one.
 */
package com.bratanor.dudu.base.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.peltara.servicemodule.listener.RetryLoadListener;
import com.peltara.servicemodule.ui.Display;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.widget.PageErrorView;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.widget.DDProgressDialog;
import com.bratanor.uilib.widget.PageLoadingView;

import java.lang.ref.WeakReference;

public class AndroidDisplay implements Display {

    /**
     * Shared by all instances: built from the application context on the first construction and
     * reused as each toolbar's navigation icon.
     */
    private static Drawable homeAsUpTint;

    /**
     * A weak reference, so holding this Display does not keep a finished activity from being
     * garbage collected.
     */
    private final WeakReference<AppCompatActivity> wrActivity;

    @Nullable
    private final StatisticRefer refer;

    /**
     * Assigned by setSupportActionBar even when the activity is gone; until then it is null, and
     * getToolbar returns that null.
     */
    private Toolbar mToolbar;

    AndroidDisplay(AppCompatActivity activity, @Nullable StatisticRefer refer) {

        // mutate() gives this drawable its own state, so the white tint does not change other
        // users of the same resource.
        if (homeAsUpTint == null) {
            // 为图片着色
            // 绑定drawable
            homeAsUpTint = DrawableCompat.wrap(ContextCompat.getDrawable(MainApplication.instance(), R.drawable.icon_navigation_white)).mutate();
            // 定义颜色
            DrawableCompat.setTint(homeAsUpTint, Color.parseColor("#ffffff"));
        }

        wrActivity = new WeakReference<>(activity);
        this.refer = refer;
    }

    @Override
    public void showUpNavigation(boolean show) {
        if (wrActivity.get() != null) {
            // getSupportActionBar returns null when the activity has no action bar, hence the
            // check.
            ActionBar ab = wrActivity.get().getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(show);
                ab.setHomeButtonEnabled(show);
            }
        }
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean show) {
        AppCompatActivity activity = wrActivity.get();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(show);
        }
    }

    @Override
    public void setHomeAsUpIndicator(@DrawableRes int drawableId) {
        AppCompatActivity activity = wrActivity.get();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(drawableId);
        }
    }

    @Override
    public void setHomeAsUpIndicator(Drawable drawable) {
        AppCompatActivity activity = wrActivity.get();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
    }

    @Override
    public void finishActivity() {
        if (wrActivity.get() != null) {
            wrActivity.get().finish();
        }
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar, boolean handleBackground) {
        mToolbar = toolbar;
        if (getActivity() != null && toolbar != null) {
            getActivity().setSupportActionBar(mToolbar);
            // The toolbar was just installed as the action bar, so the result is used without a
            // null check.
            getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationIcon(homeAsUpTint);
            mToolbar.setTitleTextColor(ContextCompat.getColor(getActivity(),R.color.toolbar_title_color));
            // The navigation click calls onBackPressed rather than finish, so BaseActivity's
            // override can first dismiss a visible progress dialog.
            mToolbar.setNavigationOnClickListener((v) -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void showProgressDialog(String text) {
        if (getActivity() != null) {
            DDProgressDialog.showSelf(getActivity().getSupportFragmentManager(), text);
        }
    }

    @Override
    public boolean isShowProgressDialog() {
        AppCompatActivity activity = wrActivity.get();
        // Finds the fragment tagged with the dialog's class name; returns false once the activity
        // has been collected.
        return activity != null && activity.getSupportFragmentManager().findFragmentByTag(DDProgressDialog.class.getName()) != null;
    }

    @Override
    public void dismissProgressDialog() {
        if (getActivity() != null) {
            DDProgressDialog.disMissSelf(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void showPageErrorView(String message, RetryLoadListener retryLoadListener) {
        // Uses the refer from construction, which may be null.
        showPageErrorView(message, retryLoadListener, refer);
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View getTitleView() {
        return mToolbar.findViewById(R.id.toolbar_title);
    }

    @Override
    public void setCustomUpNavigation(@NonNull View back) {
        // Hides the action bar's up button and makes the given view finish the activity directly,
        // bypassing onBackPressed.
        showUpNavigation(false);
        back.setOnClickListener((v) -> finishActivity());
    }

    @Override
    public void showPageLoadingView() {
        if (getActivity() != null) {
            PageLoadingView.showSelf(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public boolean isPageLoadingViewShowing() {
        AppCompatActivity activity = wrActivity.get();
        return activity != null && activity.getSupportFragmentManager().findFragmentByTag(PageLoadingView.class.getName()) != null;
    }

    @Override
    public void dismissPageLoadingView() {
        if (getActivity() != null) {
            PageLoadingView.disMissSelf(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * This overload lets a caller supply a refer for a single error, in place of the one from
     * construction.
     */
    public void showPageErrorView(String title, RetryLoadListener loadRetry, @Nullable StatisticRefer refer) {
        if (getActivity() != null) {
            PageErrorView.show(getActivity().getSupportFragmentManager(), title, loadRetry, refer);
        }
    }

    @Override
    public boolean isPageErrorViewShowing() {
        AppCompatActivity activity = wrActivity.get();
        return activity != null && activity.getSupportFragmentManager().findFragmentByTag(PageErrorView.class.getName()) != null;
    }

    @Override
    public void dismissErrorView() {
        if (getActivity() != null) {
            PageErrorView.disMiss(getActivity().getSupportFragmentManager());

        }
    }

    @Nullable
    private AppCompatActivity getActivity() {
        return wrActivity.get();
    }

}
