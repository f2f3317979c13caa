/*
 * Exposes one commodity to a screen as a LiveStatus stream. start publishes loading and asks the
 * repository, which answers through this object's LoadLiveDataCallback methods: they either
 * observe the returned LiveData and republish each non-null commodity as success, or publish an
 * error. init must run before start because the stored LifecycleOwner is used for observing. The
 * refresh, collect and coupon actions take the commodity from the current success value and do
 * nothing otherwise.
 */
package com.bratanor.dudu.model.commodity.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.LiveStatus;
import com.bratanor.dudu.model.commodity.CommodityDataSource;
import com.bratanor.dudu.model.commodity.CommodityRepository;
import com.bratanor.dudu.service.statistic.StatisticPropertyFactory;
import com.bratanor.dudu.ui.commodity.CommodityTaobaoActivity;
import com.bratanor.uilib.bean.StatisticRefer;

public class CommodityViewModel extends AndroidViewModel implements CommodityDataSource.LoadLiveDataCallback {

    private CommodityRepository mCommodityRepository;

    private LiveData<Commodity> mLiveData;
    /**
     * This is the public stream the UI observes; mLiveData is the internal source that feeds it.
     */
    public MutableLiveData<LiveStatus<Commodity>> commodityLiveData = new MutableLiveData<>();

    private LifecycleOwner mLifecycleOwner;

    /**
     * Passed into every statistics event and into the coupon page, so each carries where the visit
     * came from.
     */
    public StatisticRefer refer;

    public CommodityViewModel(@NonNull Application application) {
        super(application);
        mCommodityRepository = CommodityRepository.getInstance();
    }

    public void init(LifecycleOwner lifecycleOwner, StatisticRefer refer) {
        mLifecycleOwner = lifecycleOwner;
        this.refer = refer;
    }

    public void start(long commodityId) {
        commodityLiveData.setValue(LiveStatus.loading(null));
        mCommodityRepository.getCommodity(commodityId, this);
        // Detaches observers bound to mLifecycleOwner from whichever LiveData mLiveData holds when
        // this line runs.
        if (mLiveData != null) {
            mLiveData.removeObservers(mLifecycleOwner);
        }
    }

    public void refreshCommodity(long commodityId, CommodityDataSource.LoadCommodityCallback loadCommodityCallback) {
        mCommodityRepository.refreshCommodity(commodityId, loadCommodityCallback);
    }

    @Override
    public void onLiveDataLoaded(LiveData<Commodity> liveData) {
        mLiveData = liveData;
        // Null values are skipped, so an empty row leaves the status at loading instead of turning
        // it into an error.
        mLiveData.observe(mLifecycleOwner, commodity -> {
            if (commodity != null) {
                commodityLiveData.setValue(LiveStatus.success(commodity));
            }
        });
    }

    @Override
    public void onDataNotAvailable(String errorMsg) {
        // An error value carries no data, so refresh, collect and the coupon page do nothing until
        // a later success value arrives.
        commodityLiveData.setValue(LiveStatus.error(errorMsg, null));
    }


    public void refreshCommodity(CommodityDataSource.LoadCommodityCallback loadCommodityCallback) {
        // Acts only when the current status is SUCCESS. Otherwise nothing happens and the callback
        // is never called.
        if (commodityLiveData.getValue() != null
                && commodityLiveData.getValue().status == LiveStatus.SUCCESS) {
            mCommodityRepository.refreshCommodity(commodityLiveData.getValue().data.getId(), loadCommodityCallback);
        }
    }

    public void collectCommodity(boolean isCollect, CommodityDataSource.CollectCallback callback) {
        // The collect event is tracked as soon as the request is sent, before its result is known.
        if (commodityLiveData.getValue() != null
                && commodityLiveData.getValue().status == LiveStatus.SUCCESS) {
            Commodity commodity = commodityLiveData.getValue().data;
            mCommodityRepository.collect(commodity.getId(), isCollect, callback);
            MainApplication
                    .instance()
                    .statisticService()
                    .trackBusinessEvent("collect",
                            StatisticPropertyFactory.of(commodity, refer));
        }
    }

    public void openCouponPage(Context context) {
        // The buy_click event is tracked right after the page is opened and includes an extra
        // label string as a property.
        if (commodityLiveData.getValue() != null
                && commodityLiveData.getValue().status == LiveStatus.SUCCESS) {
            Commodity commodity = commodityLiveData.getValue().data;
            CommodityTaobaoActivity.openCouponByTaobaoActivity(context, commodity, refer);
            MainApplication
                    .instance()
                    .statisticService()
                    .trackBusinessEvent("buy_click",
                            StatisticPropertyFactory.of(commodity, refer, "底部领券"));
        }
    }
}
