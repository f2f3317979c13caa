/*
 * Builds the home drawer panel: a grid of tabs loaded from TabsRepository, plus profile and
 * collection shortcuts. The fragment is its own ToggleListener, so taps in the grid close the
 * drawer through the host activity's DrawerLayout on the start edge. Tabs arrive through a
 * callback; the first one is dropped before the rest go to SlideTabAdapter, and a failed load only
 * shows a toast.
 */
package com.bratanor.dudu.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.databinding.FragmentHomeDrawerPanelLayoutBinding;
import com.bratanor.dudu.model.tabs.TabsDataSource;
import com.bratanor.dudu.model.tabs.TabsRepository;
import com.bratanor.dudu.ui.collect.CollectActivity;
import com.bratanor.dudu.ui.home.SlideGridLayoutManager;
import com.bratanor.dudu.ui.home.SlideTabAdapter;
import com.bratanor.dudu.ui.home.ToggleListener;
import com.bratanor.dudu.ui.profile.ProfileActivity;
import com.bratanor.dudu.widget.DividerGridItemDecoration;
import com.bratanor.uilib.statistic.ClickEvent;
import com.bratanor.uilib.util.ToastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeDrawerPanelFragment extends HomeBaseFragment implements ToggleListener {

    private FragmentHomeDrawerPanelLayoutBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // The refer is set after the load is started, but the adapter keeps this same
        // StatisticRefer object and its click handlers read the id when tapped. Taps therefore
        // still report "sidebar" whichever of the two runs first.
        mRefer.setReferId("sidebar");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_drawer_panel_layout;
    }

    private void initData() {
        TabsRepository.getInstance().getTabs(new TabsDataSource.LoadTabsCallback() {
            @Override
            public void onTabsLoaded(List<Tab> tabList) {
                setTabs(tabList.toArray(new Tab[tabList.size()]));
            }

            @Override
            public void onDataNotAvailable() {
                ToastManager.showToast("数据获取失败啦~");
            }
        });
    }

    private void setTabs(Tab[] allTabs) {
        // A null context means the fragment is no longer attached when the callback runs, and the
        // grid is left untouched.
        if (getContext() != null) {
            ArrayList<Tab> tabList = new ArrayList<>(Arrays.asList(allTabs));
            // Drops the first tab, which HomeFragment shows as its fixed tab. With an empty list,
            // remove(0) throws IndexOutOfBoundsException.
            tabList.remove(0);
            Tab[] tabs = tabList.toArray(new Tab[tabList.size()]);
            SlideTabAdapter adapter = new SlideTabAdapter(tabs, this, mRefer);
            SlideGridLayoutManager gridLayoutManager = new SlideGridLayoutManager(getContext(), 3);
            // The span count of 3 here matches the header span in the lookup, so the header takes
            // a whole row.
            gridLayoutManager.setSpanSizeLookup(SlideGridLayoutManager.getSpanSizeLookup(adapter));
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean isDrawOpen() {
        return getDrawerLayout().isDrawerOpen(Gravity.START);
    }

    @Override
    public void closeDraw() {
        getDrawerLayout().closeDrawer(Gravity.START);
    }

    @Override
    public void openDraw() {
        getDrawerLayout().openDrawer(Gravity.START);
    }

    @Override
    protected void onBindActivityView(View view) {
        binding = DataBindingUtil.bind(view);
        // Each shortcut records a sidebar click before opening its screen, then closes the drawer.
        binding.selfCenter.setOnClickListener((v) -> {
            MainApplication.instance().statisticService()
                    .trackBusinessEvent("click", ClickEvent.click("sidebar", "我的"));
            ProfileActivity.start(v.getContext());
            closeDraw();
        });
        binding.myCollect.setOnClickListener((v) -> {
            MainApplication.instance().statisticService()
                    .trackBusinessEvent("click", ClickEvent.click("sidebar", "收藏"));
            CollectActivity.start(v.getContext());
            closeDraw();
        });
    }
}
