package com.bratanor.dudu.model.commodity;

import android.support.annotation.NonNull;

import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.bean.Detail;
import com.bratanor.dudu.bean.Result;

import rx.functions.Action1;

/**
 * Fetches commodity details and changes favorite state through ApiFactory's observables,
 * forwarding each outcome to the caller's callback. One lazily created instance is shared, built
 * with the same double-checked locking as the local source.
 */
public class CommodityRemoteDataSource implements CommodityDataSource {

    private static volatile CommodityRemoteDataSource INSTANCE;

    private CommodityRemoteDataSource() {}

    public static CommodityRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (CommodityRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommodityRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getCommodity(long id, @NonNull LoadCommodityCallback callback) {
        // Unwraps the Detail response to its Commodity. Any error, including one thrown during the
        // mapping, reaches onDataNotAvailable with the throwable's message, which may be null.
        ApiFactory.instance().getDetail(id)
                .map(Detail::getDetail)
                .subscribe(callback::onCommodityLoaded, throwable -> callback.onDataNotAvailable(throwable.getMessage()));
    }

    @Override
    public void getCommodity(long id, @NonNull LoadLiveDataCallback liveDataCallback) {

    }

    @Override
    public void refreshCommodity(long id, @NonNull LoadCommodityCallback callback) {

    }

    @Override
    public void collect(long id, boolean collect, @NonNull CollectCallback collectCallback) {
        Action1<Result> onResult = result -> collectCallback.onCollectSuccess(collect);
        // On error the callback receives the opposite of the requested state; for example, a
        // failed collect(true) reports false.
        Action1<Throwable> onError = throwable -> collectCallback.onCollectFailed(!collect);
        // true calls the collect endpoint and false the unCollect endpoint, with the same two
        // handlers for both.
        if (collect) {
            ApiFactory.instance().collect(id).subscribe(onResult, onError);
        } else {
            ApiFactory.instance().unCollect(id).subscribe(onResult, onError);
        }
    }

    @Override
    public void clearCommodities() {

    }
}
