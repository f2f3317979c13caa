/*
 * Splash task that loads the tab list through TabsRepository and marks itself done on both
 * outcomes, loaded or no data, so a failed fetch still lets the splash continue.
 */
package com.bratanor.dudu.ui.splash.task;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.model.tabs.TabsDataSource;
import com.bratanor.dudu.model.tabs.TabsRepository;

import java.util.List;

public class LaunchPrefetchDataFragment extends LaunchTaskFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // taskTimeout is not overridden here, so no fallback is posted and the splash waits until
        // one of these callbacks runs.
        TabsRepository.getInstance().getTabs(new TabsDataSource.LoadTabsCallback() {
            @Override
            public void onTabsLoaded(List<Tab> tabList) {
                markTaskDone();
            }

            @Override
            public void onDataNotAvailable() {
                markTaskDone();
            }
        });
    }
}
