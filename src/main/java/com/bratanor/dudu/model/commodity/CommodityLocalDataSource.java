/*
 * Serves commodities from the local database through CommodityDao. Each DAO call runs on the
 * diskIO executor, and lookup results are delivered on the mainThread executor. A single instance
 * is created lazily with double-checked locking, and the volatile field makes the fully built
 * object visible to other threads. clearCommodities and saveCommodity report no completion to the
 * caller.
 */
package com.bratanor.dudu.model.commodity;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.model.util.AppExecutors;

public class CommodityLocalDataSource implements CommodityDataSource {

    private static volatile CommodityLocalDataSource INSTANCE;

    private CommodityDao mCommodityDao;

    private AppExecutors mAppExecutors;

    private CommodityLocalDataSource(@NonNull AppExecutors appExecutors,
                                     @NonNull CommodityDao commodityDao) {
        mAppExecutors = appExecutors;
        mCommodityDao = commodityDao;
    }

    /**
     * The arguments are used only by the first call; later calls return the existing instance and
     * ignore them.
     */
    public static CommodityLocalDataSource getInstance(@NonNull AppExecutors appExecutors,
                                                       @NonNull CommodityDao commodityDao) {
        if (INSTANCE == null) {
            synchronized (CommodityLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommodityLocalDataSource(appExecutors, commodityDao);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getCommodity(long id, @NonNull LoadCommodityCallback callback) {

    }

    @Override
    public void getCommodity(long id, @NonNull LoadLiveDataCallback liveDataCallback) {
        Runnable runnable = () -> {
            // A blocking query checks for the row first, so a missing commodity is reported as
            // onDataNotAvailable("null") instead of LiveData holding null. When the row exists,
            // load(id) returns LiveData that follows later changes to that row.
            Commodity commodity = mCommodityDao.getCommodity(id);
            if (commodity == null) {
                mAppExecutors.mainThread().execute(() -> {
                    liveDataCallback.onDataNotAvailable("null");
                });
            } else {
                LiveData<Commodity> commodityLiveData = mCommodityDao.load(id);
                mAppExecutors.mainThread().execute(() -> {
                    liveDataCallback.onLiveDataLoaded(commodityLiveData);
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    @Override
    public void refreshCommodity(long id, @NonNull LoadCommodityCallback callback) {

    }

    @Override
    public void collect(long id, boolean collect, @NonNull CollectCallback collectCallback) {
        Runnable collectRunnable = () -> {
            // Only the isFavorited column changes; an unknown id updates no rows.
            mCommodityDao.updateCollect(id, collect);
        };
        mAppExecutors.diskIO().execute(collectRunnable);
    }

    @Override
    public void clearCommodities() {
        Runnable clearRunnable = () -> {
            mCommodityDao.deleteAllCommodity();
        };
        mAppExecutors.diskIO().execute(clearRunnable);
    }

    public void getCommodityLiveData(long id, LoadLiveDataCallback loadLiveDataCallback) {
        Runnable loadRunnable = () -> {
            // Unlike getCommodity, this returns the LiveData without checking that the row exists,
            // so observers may receive null.
            LiveData<Commodity> commodityLiveData = mCommodityDao.load(id);
            mAppExecutors.mainThread().execute(() -> loadLiveDataCallback.onLiveDataLoaded(commodityLiveData));
        };
        mAppExecutors.diskIO().execute(loadRunnable);
    }

    public void saveCommodity(Commodity commodity) {
        Runnable saveRunnable = () -> {
            // The REPLACE conflict strategy in CommodityDao overwrites any row with the same
            // primary key.
            mCommodityDao.insertCommodity(commodity);
        };
        mAppExecutors.diskIO().execute(saveRunnable);
    }
}
