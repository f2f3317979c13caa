/*
 * Runs the home screen's tab bar and pager from the list in TabsRepository. The first tab is a
 * fixed tab drawn outside the TabLayout. The pager holds every tab, with the fixed one at index 0,
 * and the TabLayout holds the rest, so a TabLayout index is the pager index minus one. Page
 * swipes, TabLayout taps and fixed-tab taps all funnel into setSelectedTab, which keeps the
 * binding, pager and TabLayout in step and records a tab_click statistic once per change.
 */
package com.bratanor.dudu.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.databinding.FragmentHomeTabLayoutBinding;
import com.bratanor.dudu.model.tabs.TabsDataSource;
import com.bratanor.dudu.model.tabs.TabsRepository;
import com.bratanor.dudu.service.statistic.HomeTabClickEvent;
import com.bratanor.dudu.ui.HomeTabFragment;
import com.bratanor.dudu.ui.widget.TabLayoutCompat;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends HomeBaseFragment {

    private FragmentHomeTabLayoutBinding binding;

    private static final String KEY_TABS = "tabs";
    private TabAdapter adapter;
    private Tab[] mTabs;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs arrive through the callback; a failed load only shows a toast.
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
        TabLayoutCompat.fixSlidingTabStripProblem(getContext(), binding.slidingTabs,
                R.dimen.padding_16dp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab_layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArray(KEY_TABS, mTabs);
    }

    private void setTabs(Tab[] tabs) {
        mTabs = tabs;
        // Requires a non-empty array, since tabs[0] throws on an empty one. With tabs [A, B, C], A
        // becomes the fixed tab, the pager gets A, B, C and the TabLayout gets B, C.
        Tab fixTab = tabs[0];
        binding.setFixedTab(fixTab);
        binding.includeFixedTab.getRoot().setOnClickListener((v) -> {
            if (binding.getSelectedTab() != binding.getFixedTab())
                setSelectedTab(binding.getFixedTab());
        });
        // On a later call, the old pages, TabLayout entries and listeners are removed first, so
        // the reused adapter and listener are not registered twice.
        if (adapter == null)
            adapter = new TabAdapter(getChildFragmentManager());
        else {
            adapter.removeAllTabs();
            binding.slidingTabs.removeAllTabs();
            binding.slidingTabs.removeOnTabSelectedListener(tabSelectedListener);
            binding.viewpager.setAdapter(null);
            binding.viewpager.removeOnPageChangeListener(adapter);
        }
        // The count includes the fixed tab, so five tabs (four in the TabLayout) already switch to
        // scrolling mode.
        if (tabs.length > 4)
            binding.slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else
            binding.slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        for (Tab tab : tabs) {
            adapter.addTab(tab);
            // This is an identity comparison: only the exact fixed object is left out of the
            // TabLayout.
            if (tab != fixTab) {
                TabLayout.Tab newTab = binding.slidingTabs.newTab();
                newTab.setText(tab.getName());
                newTab.setTag(tab);
                binding.slidingTabs.addTab(newTab);
            }
        }
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(adapter);
        // Selects the fixed tab as the starting page.
        setSelectedTab(fixTab);
        // Posted to the main looper, so the reset to the strip's start runs after the current
        // work, once the new tabs are in place.
        MainApplication.instance().mainLooperHandler().post(() -> {
            binding.slidingTabs.scrollTo(0, 0);
        });
        // Created once and reused, so removeOnTabSelectedListener on a later call finds the same
        // instance.
        if (tabSelectedListener == null) {
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Only entries tagged with a Tab, as added above, drive selection.
                    if (tab.getTag() instanceof Tab)
                        setSelectedTab((Tab) tab.getTag());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting runs the same path, and setSelectedTab ignores it if that tab is
                    // already selected.
                    onTabSelected(tab);
                }
            };
        }
        binding.slidingTabs.addOnTabSelectedListener(tabSelectedListener);
        binding.curveIndicator.setupWithTabLayout(binding.slidingTabs);
        binding.curveIndicator.setupWithViewPager(binding.viewpager);
    }

    private void setSelectedTab(Tab tab) {
        // The guard stops feedback loops. setCurrentItem fires onPageSelected and select() fires
        // the tab listener, and both call back here with the same tab, which now returns at once.
        if (binding.getSelectedTab() != tab) {
            binding.setSelectedTab(tab);
            binding.setIsFixedTabSelected(binding.getFixedTab() == binding.getSelectedTab());
            if (adapter != null) {
                int tabIndex = adapter.tabs.indexOf(tab);
                if (binding.viewpager.getCurrentItem() != tabIndex)
                    binding.viewpager.setCurrentItem(tabIndex, false);
                // For tab C in [A, B, C], tabIndex is 2 and TabLayout entry 1 is C. For the fixed
                // tab, index -1 gives null, so no TabLayout entry is selected.
                TabLayout.Tab slidingTab = binding.slidingTabs.getTabAt(tabIndex - 1);
                if (slidingTab != null && !slidingTab.isSelected())
                    slidingTab.select();
                MainApplication.instance().statisticService()
                        .trackBusinessEvent("tab_click",
                                HomeTabClickEvent.of(tab,
                                        "home_tab_" + tab.getId(),
                                        "home",
                                        adapter.tabs.indexOf(tab)));
            }
        }
    }


    /**
     * Pager adapter over all tabs that also listens to its own pager, turning page changes into
     * selections and moving the TabLayout strip.
     */
    private class TabAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        private final ArrayList<Tab> tabs = new ArrayList<>();
        private Fragment currentFragment;
        private int mPreviousScrollState;
        private int mScrollState;

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        void addTab(Tab tab) {
            tabs.add(tab);
        }

        void removeAllTabs() {
            tabs.clear();
            // Tells the pager that the count is now zero.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a HomeTabFragment whose refer id is "home_tab_" plus its tab id. Page 0
            // passes the fixed number 24 as the tab id instead of its own, while its refer id
            // still uses its own id.
            int tabId = tabs.get(position).getId();
            return position == 0
                    ?
                    HomeTabFragment.of(24,
                            new StatisticRefer.Builder(mRefer)
                                    .referId("home_tab_" + tabId)
                                    .build())
                    :
                    HomeTabFragment.of(tabId,
                            new StatisticRefer.Builder(mRefer)
                                    .referId("home_tab_" + tabId)
                                    .build());
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getName();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (currentFragment != object)
                currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes go through setSelectedTab like taps do, so page changes are logged too.
            setSelectedTab(tabs.get(position));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Page 0 has no TabLayout entry, so only later pages move the strip, offset by one.
            // The selected text is updated unless a settle follows something other than a drag.
            if (position > 0)
                binding.slidingTabs.setScrollPosition(position - 1, positionOffset,
                        mScrollState != ViewPager.SCROLL_STATE_SETTLING || mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Keeps the last two scroll states for the text-update rule in onPageScrolled.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }
    }
}
