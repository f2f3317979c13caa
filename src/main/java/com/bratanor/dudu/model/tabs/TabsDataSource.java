/*
 * Contract shared by the local, remote and repository tab sources: getTabs answers asynchronously
 * through LoadTabsCallback with either a list or a no-data signal.
 */
package com.bratanor.dudu.model.tabs;

import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Tab;

import java.util.List;

public interface TabsDataSource {

    interface LoadTabsCallback {

        void onTabsLoaded(List<Tab> tabs);

        void onDataNotAvailable();
    }

    void getTabs(@NonNull LoadTabsCallback callback);

    void refreshTabs();
}
