/*
 * Keeps commodity data in a local store and a remote source, reading the local store first.
 * getCommodity asks the local source for LiveData and hands a hit to the caller at once, then
 * fetches the remote copy and saves it locally. On a local miss it fetches remotely, saves the
 * result, and then asks the local source again for LiveData. Every remote result the class
 * receives is written back through refreshLocalDataSource.
 */
package com.bratanor.dudu.model.commodity;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.model.util.AppDatabase;
import com.bratanor.dudu.model.util.AppExecutors;

public class CommodityRepository implements CommodityDataSource {

    private CommodityLocalDataSource mLocalDataSource;

    private CommodityRemoteDataSource mRemoteDataSource;

    private CommodityRepository(@NonNull CommodityLocalDataSource localDataSource, CommodityRemoteDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * This holder class is loaded on the first getInstance call, so the repository and its
     * database-backed local source are built lazily and once, with JVM class initialization making
     * that thread-safe.
     */
    private static class SingletonHolder {
        private static final CommodityRepository INSTANCE = new CommodityRepository(
                CommodityLocalDataSource.getInstance(AppExecutors.getInstance(), AppDatabase.getInstance().commodityDao()),
                CommodityRemoteDataSource.getInstance()
        );
    }

    public static CommodityRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void getCommodity(long commodityId, @NonNull LoadLiveDataCallback liveDataCallback) {
        // A local hit gives the caller LiveData right away, and a miss falls back to the network.
        mLocalDataSource.getCommodity(commodityId, new LoadLiveDataCallback() {
            @Override
            public void onLiveDataLoaded(LiveData<Commodity> liveData) {
                liveDataCallback.onLiveDataLoaded(liveData);
                // This runs after the caller already holds the LiveData, so stored data is
                // delivered first and the remote copy is saved over it afterwards; a remote
                // failure here is ignored.
                refreshCommodityFromRemoteDataSource(commodityId);
            }

            @Override
            public void onDataNotAvailable(String errorMsg) {
                getCommodityFromRemoteDataSource(commodityId, new LoadCommodityCallback() {
                    @Override
                    public void onCommodityLoaded(Commodity commodity) {
                        // The fetched commodity is saved before the LiveData lookup so that the
                        // lookup targets the row just written; if that second lookup reports no
                        // data, the caller's callback is not called.
                        refreshLocalDataSource(commodity);
                        mLocalDataSource.getCommodityLiveData(commodityId, new LoadLiveDataCallback() {
                            @Override
                            public void onLiveDataLoaded(LiveData<Commodity> liveData) {
                                liveDataCallback.onLiveDataLoaded(liveData);
                            }

                            @Override
                            public void onDataNotAvailable(String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void onDataNotAvailable(String errorMsg) {
                        // The caller gets the remote error message only when both the local and
                        // the remote source have no data.
                        liveDataCallback.onDataNotAvailable(errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void getCommodity(long commodityId, @NonNull LoadCommodityCallback callback) {

    }

    @Override
    public void refreshCommodity(long commodityId, @NonNull LoadCommodityCallback callback) {
        // The local store is skipped for reading, but a successful remote result is written back
        // before the caller's callback runs.
        getCommodityFromRemoteDataSource(commodityId, new LoadCommodityCallback() {
            @Override
            public void onCommodityLoaded(Commodity commodity) {
                refreshLocalDataSource(commodity);
                callback.onCommodityLoaded(commodity);
            }

            @Override
            public void onDataNotAvailable(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    @Override
    public void collect(long commodityId, boolean isCollect, @NonNull final CollectCallback collectCallback) {
        // The remote source is updated first, and local state changes only after the server
        // reports success, so a remote failure leaves local data unchanged.
        mRemoteDataSource.collect(commodityId, isCollect, new CollectCallback() {
            @Override
            public void onCollectSuccess(boolean isCollected) {
                mLocalDataSource.collect(commodityId, isCollect, collectCallback);
                collectCallback.onCollectSuccess(isCollected);
            }

            @Override
            public void onCollectFailed(boolean isCollected) {
                collectCallback.onCollectFailed(isCollected);
            }
        });
    }

    private void refreshCommodityFromRemoteDataSource(long commodityId) {
        mRemoteDataSource.getCommodity(commodityId, new LoadCommodityCallback() {
            @Override
            public void onCommodityLoaded(Commodity commodity) {
                refreshLocalDataSource(commodity);
            }

            @Override
            public void onDataNotAvailable(String errorMsg) {

            }
        });
    }

    private void getCommodityFromRemoteDataSource(long commodityId, @NonNull LoadCommodityCallback commodityCallback) {
        mRemoteDataSource.getCommodity(commodityId, commodityCallback);
    }

    /**
     * Every remote success goes through here, so the local store holds what later reads return.
     */
    private void refreshLocalDataSource(Commodity commodity) {
        mLocalDataSource.saveCommodity(commodity);
    }

    @Override
    public void clearCommodities() {
        // Only local rows are cleared; nothing is sent to the remote source.
        mLocalDataSource.clearCommodities();
    }
}
