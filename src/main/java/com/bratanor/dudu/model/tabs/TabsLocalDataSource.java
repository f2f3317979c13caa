/*
 * Reads and writes tabs through the Room DAO off the main thread. Each operation is posted to the
 * disk executor, and getTabs switches back to the main thread before calling back.
 */
package com.bratanor.dudu.model.tabs;

import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.model.util.AppExecutors;

import java.util.List;

public class TabsLocalDataSource implements TabsDataSource {

    /**
     * volatile works with the double-checked lock so that other threads never see a half-built
     * instance.
     */
    private static volatile TabsLocalDataSource INSTANCE;

    private AppExecutors mAppExecutors;

    private TabsDao mTabsDao;

    private TabsLocalDataSource(@NonNull AppExecutors appExecutors, @NonNull TabsDao tabsDao) {
        mAppExecutors = appExecutors;
        mTabsDao = tabsDao;
    }

    /**
     * The arguments are used only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static TabsLocalDataSource getInstance(@NonNull AppExecutors appExecutors, @NonNull TabsDao tabsDao) {
        if (INSTANCE == null) {
            synchronized (TabsLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TabsLocalDataSource(appExecutors, tabsDao);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getTabs(@NonNull LoadTabsCallback callback) {
        Runnable runnable = () -> {
            final List<Tab> tabList = mTabsDao.getTabs();
            mAppExecutors.mainThread().execute(() -> {
                // An empty table counts as no data, which lets the repository fall back to the
                // network.
                if (tabList.isEmpty()) {
                    callback.onDataNotAvailable();
                } else {
                    callback.onTabsLoaded(tabList);
                }
            });
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void refreshTabs() {

    }

    public void deleteAllTabs() {
        // Writes are fire and forget: no callback tells the caller when they have finished.
        Runnable deleteRunnable = () -> mTabsDao.deleteAllTabs();
        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    public void saveTab(@NonNull final Tab tab) {
        Runnable saveRunnable = () -> mTabsDao.insertTab(tab);
        mAppExecutors.diskIO().execute(saveRunnable);
    }
}
