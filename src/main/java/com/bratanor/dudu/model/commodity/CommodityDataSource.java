/*
 * Defines the contract shared by the database-backed and API-backed commodity sources: lookups, a
 * refresh, favorite toggling and clearing. Each operation reports its result through one of the
 * nested callbacks instead of a return value.
 */
package com.bratanor.dudu.model.commodity;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.bratanor.dudu.bean.Commodity;

public interface CommodityDataSource {

    interface LoadCommodityCallback {

        void onCommodityLoaded(Commodity commodity);

        void onDataNotAvailable(String code);
    }

    interface LoadLiveDataCallback {

        void onLiveDataLoaded(LiveData<Commodity> commodityLiveData);

        void onDataNotAvailable(String code);
    }

    interface CollectCallback {

        void onCollectSuccess(boolean collect);

        /**
         * Receives a favorite state; the remote source passes the negation of the requested value.
         */
        void onCollectFailed(boolean collect);
    }

    void getCommodity(long id, @NonNull LoadLiveDataCallback liveDataCallback);

    void getCommodity(long id, @NonNull LoadCommodityCallback callback);

    void refreshCommodity(long id, @NonNull LoadCommodityCallback callback);

    void collect(long id, boolean collect, @NonNull CollectCallback collectCallback);

    void clearCommodities();

}
