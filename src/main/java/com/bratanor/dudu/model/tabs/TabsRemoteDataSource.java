/*
 * Fetches the tab list from the API through an Rx subscription and passes it to the callback as a
 * list. On failure it shows a toast and reports no data.
 */
package com.bratanor.dudu.model.tabs;

import android.support.annotation.NonNull;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.uilib.util.ToastManager;

import java.util.Arrays;

public class TabsRemoteDataSource implements TabsDataSource {

    /**
     * This holder class delays construction until the first getInstance call.
     */
    private static class SingletonHolder {
        private static final TabsRemoteDataSource INSTANCE = new TabsRemoteDataSource();
    }

    public static TabsRemoteDataSource getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TabsRemoteDataSource() {

    }

    @Override
    public void getTabs(@NonNull LoadTabsCallback callback) {
        // On error a toast is shown and the failure goes on to onDataNotAvailable.
        ApiFactory
                .instance()
                .getTabList()
                .subscribe(tabResultList -> {
                    // Arrays.asList wraps the response array in a fixed-size list, so callers
                    // cannot add tabs to it or remove tabs from it.
                    callback.onTabsLoaded(Arrays.asList(tabResultList.getList()));
                }, throwable -> {
                    ToastManager.showToast(throwable.toString());
                    callback.onDataNotAvailable();
                });
    }

    @Override
    public void refreshTabs() {

    }
}
