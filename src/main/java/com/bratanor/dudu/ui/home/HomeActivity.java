/*
 * Main screen hosting a drawer layout and a toolbar with a search entry. The view binding is
 * created in onBindActivityView and then used by initView from onActivityCreate, so that order is
 * required. initView pads the toolbar under a translucent status bar, links the drawer toggle with
 * a custom arrow drawable, and wires the search click. onPostCreate then shows the home dialogs. A
 * back press closes an open drawer; otherwise leaving takes a second press within two seconds.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.ToolbarActivity;
import com.bratanor.dudu.databinding.ActivityHomeBinding;
import com.bratanor.dudu.manager.HomeDialogManager;
import com.bratanor.dudu.ui.search.SearchActivity;
import com.bratanor.dudu.widget.DdDrawerArrowDrawable;
import com.bratanor.uilib.bean.Config;
import com.bratanor.uilib.util.statusbar.StatusBarCompat;

public class HomeActivity extends ToolbarActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    private ActivityHomeBinding binding;
    // 上次点击返回键时刻
    private long mExitTime;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Grows both the toolbar height and its top padding by the status bar height, so its
        // content sits below the translucent status bar set a few lines on.
        getToolbar().getLayoutParams().height += StatusBarCompat.getStatusBarHeight(this);
        getToolbar().setPadding(getToolbar().getPaddingLeft(), getToolbar().getPaddingTop()
                + StatusBarCompat.getStatusBarHeight(this), getToolbar().getPaddingRight(),
                getToolbar().getPaddingBottom());
        StatusBarCompat.translucentStatusBar(this);

        // 将toolbar与DrawerLayout关联
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                MainApplication.instance().statisticService().trackBusinessEvent("page_view",
                        Pair.create("page", "sidebar"));
            }

        };

        // The toggle must be a drawer listener to follow slide and open events, including the
        // page_view tracking in onDrawerOpened; syncState then matches the icon to the drawer's
        // current state.
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Replaces the default arrow. The cast before startAnimator relies on
        // getDrawerArrowDrawable returning this DdDrawerArrowDrawable.
        actionBarDrawerToggle.setDrawerArrowDrawable(new DdDrawerArrowDrawable(this));

        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));

        binding.toolbarSearchLayout.setOnClickListener(v -> {
            SearchActivity.start(HomeActivity.this);
        });

        // The search hint keeps its layout default when config is null or has no search word.
        Config config = MainApplication.instance().configService().config();
        if (config != null && !TextUtils.isEmpty(config.getSearchWord())) {
            binding.toolbarSearch.setText(config.getSearchWord());
        }

        ((DdDrawerArrowDrawable) actionBarDrawerToggle.getDrawerArrowDrawable()).startAnimator();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has finished, so the dialogs are shown over a fully built screen.
        HomeDialogManager.of(this, getSupportFragmentManager()).showHomeDialogs();
    }

    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press shows the exit toast. Example: a press at
        // 10000 ms records that time. A press at 11500 ms is within 2000 ms, so the activity
        // exits. A press at 12500 ms would instead show the toast again and reset the time.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, getString(R.string.exit_dudu), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_home;
    }

    @Override
    protected void onBindActivityView(View contentView) {
        super.onBindActivityView(contentView);

        // This must run before onActivityCreate, since initView and getDrawerLayout read binding.
        binding = DataBindingUtil.bind(contentView);
    }

    public final DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }
}
