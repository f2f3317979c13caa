/*
 * Paged list adapter for one home tab. Each request fetches the tab's content, rebuilds the header
 * view holders from its banners, grids and note as a side effect, and then passes the items to the
 * base list. Headers follow a fixed order, banner, then grid, then note, and each is added only if
 * its data is present. The base adapter reads them through getHeaderViewCount,
 * onCreateHeaderViewHolder and onBindHeaderViewHolder.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseListRecyclerViewAdapter;
import com.bratanor.dudu.bean.HomeContent;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.service.statistic.HomeTabClickEvent;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeSelectedAdapter extends BaseListRecyclerViewAdapter {

    private int tabId;

    private List<BaseViewHolder> headerViewHolders = new ArrayList<>();
    private ImageLink[] banners;
    private ImageLink[] grids;
    private String note;
    private String subNote;
    private Context mContext;

    /**
     * The refer is copied with a tab-specific id and description; for tabId 5 these are
     * "home_tab_5" and "baby//tab?tabId=5".
     */
    public HomeSelectedAdapter(Context context, int tabId, StatisticRefer refer) {
        super(new StatisticRefer.Builder(refer)
                .referId("home_tab_" + tabId)
                .dec("baby//tab?tabId=" + tabId)
                .build());

        this.tabId = tabId;
        this.mContext = context;
    }

    @Override
    protected Observable<ResultList<ListContent>> request(int nextId) {
        return ApiFactory.instance().getTabItem(tabId, nextId, isForceRefresh())
                .flatMap(homeContent -> {
                    setHeaderViewHolders(homeContent);
                    return Observable.just(homeContent.getItems());
                });
    }

    @Override
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into headerViewHolders, so header view types must run from
        // 0 to getHeaderViewCount() - 1. The prebuilt holder instance is returned rather than a
        // newly inflated one.
        return headerViewHolders.get(viewType);
    }

    @Override
    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // Binding uses the fields saved by the latest response; the note holder gets subNote as
        // its text and note as its title.
        if (holder instanceof MultiBannerViewHolder) {
            ((MultiBannerViewHolder) holder).setBanners(banners);
        } else if (holder instanceof NoteViewHolder) {
            ((NoteViewHolder) holder).setNote(subNote);
            ((NoteViewHolder) holder).setTitle(note);
        } else if (holder instanceof HomeGridsViewHolder) {
            ((HomeGridsViewHolder) holder).setGrids(grids);
        }

    }

    @Override
    protected int getHeaderViewCount() {
        return headerViewHolders.size();
    }

    private void setHeaderViewHolders(HomeContent tabContent) {
        banners = tabContent.getBanners();
        grids = tabContent.getGridsV2();
        note = tabContent.getNote();
        subNote = tabContent.getSubNote();

        // Each response replaces the holders, so headers from an earlier page or refresh never
        // remain. Example: no banners, two grids and a non-empty note give [grids, note] and a
        // header count of 2.
        if (headerViewHolders.size() > 0) {
            headerViewHolders.clear();
        }

        if (banners != null && banners.length > 0) {
            MultiBannerViewHolder viewHolder = new MultiBannerViewHolder(mContext, null);
            // The banner item id ends in "banner_" plus the banner's position, and mRefer is
            // passed to the event. The returned refer carries that id to the opened page.
            viewHolder.setOnTabStatisticEventListener((id, dec, position) -> {
                String itemId = CommonUtil.createItemId("home_tab_" + tabId)
                        + "banner_" + position;
                MainApplication.instance().statisticService().trackBusinessEvent("tab_click", HomeTabClickEvent.of(dec, itemId,
                        "home_tab_" + tabId, position, mRefer));

                return new StatisticRefer.Builder(mRefer)
                        .referId(itemId)
                        .dec(dec)
                        .build();
            });
            headerViewHolders.add(viewHolder);
        }

        if (grids != null && grids.length > 0) {
            HomeGridsViewHolder viewHolder = new HomeGridsViewHolder(mContext, null);
            // Grid item ids end in "pic_" plus the 1-based grid index. Unlike the banner case,
            // mRefer is not passed to the click event.
            viewHolder.setOnTabStatisticEventListener((id, dec, tabIdx) -> {
                String itemId = CommonUtil.createItemId("home_tab_" + tabId) +
                        "pic_" + tabIdx;
                MainApplication.instance().statisticService().trackBusinessEvent("tab_click", HomeTabClickEvent.of(dec, itemId,
                        "home_tab_" + tabId, tabIdx));
                return new StatisticRefer.Builder(mRefer)
                        .referId(itemId)
                        .dec(dec)
                        .build();
            });
            headerViewHolders.add(viewHolder);
        }

        // The note header is added only when the title text is non-empty; a subNote alone does not
        // create it.
        if (!TextUtils.isEmpty(note)) {
            headerViewHolders.add(new NoteViewHolder(mContext, null));
        }
    }
}
