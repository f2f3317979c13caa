/*
 * Serves tabs from the local table unless the data is marked dirty, and falls back to the remote
 * API when the table is empty. Any remote result replaces the local rows. refreshTabs only sets a
 * flag, so the reload happens on the next getTabs call.
 */
package com.bratanor.dudu.model.tabs;

import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.model.util.AppDatabase;
import com.bratanor.dudu.model.util.AppExecutors;

import java.util.List;

public class TabsRepository implements TabsDataSource {

    private final TabsRemoteDataSource mTabsRemoteDataSource;

    private final TabsLocalDataSource mTabsLocalDataSource;

    /**
     * refreshTabs sets this flag, and only a successful remote load clears it; a failed load
     * leaves it set, so the next call tries the network again.
     */
    private boolean mLocalDataDirty = false;

    private TabsRepository(@NonNull TabsRemoteDataSource tabsRemoteDataSource, @NonNull TabsLocalDataSource tabsLocalDataSource) {
        mTabsRemoteDataSource = tabsRemoteDataSource;
        mTabsLocalDataSource = tabsLocalDataSource;
    }

    private static class SingletonHolder {
        private static final TabsRepository INSTANCE = new TabsRepository(
            TabsRemoteDataSource.getInstance(),
            TabsLocalDataSource.getInstance(AppExecutors.getInstance(), AppDatabase.getInstance().tabsDao())
        );
    }

    public static TabsRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void getTabs(@NonNull LoadTabsCallback callback) {
        if (mLocalDataDirty) {
            getTabsFromRemoteDataSource(callback);
        } else {
            mTabsLocalDataSource.getTabs(new LoadTabsCallback() {
                @Override
                public void onTabsLoaded(List<Tab> tabs) {
                    callback.onTabsLoaded(tabs);
                }

                @Override
                public void onDataNotAvailable() {
                    // An empty local table sends the request to the network, using the same path
                    // as a dirty flag.
                    getTabsFromRemoteDataSource(callback);
                }
            });
        }
    }

    @Override
    public void refreshTabs() {
        mLocalDataDirty = true;
    }

    private void getTabsFromRemoteDataSource(@NonNull LoadTabsCallback tabsCallback) {
        mTabsRemoteDataSource.getTabs(new LoadTabsCallback() {
            @Override
            public void onTabsLoaded(List<Tab> tabs) {
                // Local rows are replaced before the caller sees the tabs, but the writes are only
                // queued at this point.
                refreshLocalDataSource(tabs);
                tabsCallback.onTabsLoaded(tabs);
            }

            @Override
            public void onDataNotAvailable() {
                tabsCallback.onDataNotAvailable();
            }
        });
    }

    private void refreshLocalDataSource(List<Tab> tabs) {
        // The delete is queued before the inserts so that old tabs missing from the new list do
        // not remain; with 3 tabs this queues one delete and three inserts.
        mTabsLocalDataSource.deleteAllTabs();
        for (Tab tab : tabs) {
            mTabsLocalDataSource.saveTab(tab);
        }
        // The flag is cleared as soon as the writes are queued; it does not wait for them to
        // finish.
        mLocalDataDirty = false;
    }
}
