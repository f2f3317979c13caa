/*
 * List adapter for one home tab. It pages the tab's items from the API and, from the same
 * response, sets the activity title and builds a second-level category header. Each request maps a
 * HomeContent to its item list after three side effects: the title from the category name, the
 * filtered category array, and the header holder, which is created once. headerViewHolders drives
 * the header count and creation. onBindHeaderViewHolder pushes the latest filtered categories into
 * the SecondCategoryViewHolder.
 */
package com.bratanor.dudu.ui.category;

import android.app.Activity;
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

public class HomeTabAdapter extends BaseListRecyclerViewAdapter {

    private int tabId;

    private Context mContext;

    /**
     * Latest filtered category array; a response without categories leaves the previous value in
     * place.
     */
    private ImageLink[] categories;

    /**
     * Prebuilt header holders indexed by header position; at most one is ever added.
     */
    private List<BaseViewHolder> headerViewHolders = new ArrayList<>();

    public HomeTabAdapter(Context context, int id, StatisticRefer refer) {
        super(refer);
        this.tabId = id;
        this.mContext = context;
        mRefer = refer;
    }

    @Override
    protected Observable<ResultList<ListContent>> request(int nextId) {
        return ApiFactory.instance()
                .getTabItem(tabId, nextId, isForceRefresh())
                .flatMap(homeContent -> {
                    // The title is set only when the category has a non-empty name and the context
                    // resolves to an Activity.
                    if (homeContent.getCategory() != null && !TextUtils.isEmpty(homeContent.getCategory().getCname())) {
                        Activity activity = CommonUtil.getActivityFromContext(mContext);
                        if (activity != null) {
                            activity.setTitle(homeContent.getCategory().getCname());
                        }
                    }
                    // Header data is prepared before the holder is created, and both happen before
                    // the item list is emitted downstream.
                    initHeaderData(homeContent);
                    initHeaderViewHolder(homeContent);
                    return Observable.just(homeContent.getItems());
                });
    }

    @Override
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        // Returns the prebuilt holder at that header position instead of inflating one.
        return headerViewHolders.get(position);
    }

    @Override
    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // Rebinding with an unchanged array costs little, because setCategory skips the rebuild
        // when Arrays.equals holds.
        if (holder instanceof SecondCategoryViewHolder) {
            ((SecondCategoryViewHolder) holder).setCategory(categories);
        }
    }

    @Override
    protected int getHeaderViewCount() {
        return headerViewHolders.size();
    }

    private void initHeaderData(HomeContent homeContent) {
        // A null or empty array keeps the previous categories. Otherwise the id filter runs; for
        // example, ids 3, 1915 and 8 become 3 and 8.
        if (homeContent.getCategories() != null && homeContent.getCategories().length > 0) {
            categories = homeContent.getCategories();
            ArrayList<ImageLink> cateList = new ArrayList<>();

            //过滤掉 id 为 1915 的分类
            for (ImageLink category : categories) {
                if (category.getId() != 1915) {
                    cateList.add(category);
                }
            }
            categories = cateList.toArray(new ImageLink[0]);
        }
    }

    private void initHeaderViewHolder(HomeContent homeContent) {
        // Only the first response that carries categories creates the header. If earlier pages had
        // none, the size check stays at zero and a later page can still create it.
        if (headerViewHolders.size() <= 0) {
            //创建二级分类头部
            if (homeContent.getCategories() != null && homeContent.getCategories().length > 0) {
                headerViewHolders.add(new SecondCategoryViewHolder(mContext, null,
                        (id, description, index) -> {
                            // The item id is createItemId of the refer id plus "category_" and the
                            // index. It is tracked as a tab_click event. The returned refer copies
                            // mRefer with that id and the description, for the page that opens.
                            String itemId = CommonUtil.createItemId(mRefer.getReferId()) + "category_" + index;
                            MainApplication.instance().statisticService().trackBusinessEvent("tab_click", HomeTabClickEvent.of(description, itemId, mRefer.getReferId(), index));
                            return new StatisticRefer.Builder(mRefer).referId(itemId).dec(description).build();
                        }));
            }
        }
    }

}
