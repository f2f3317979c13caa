/*
 * Lists a commodity's description content under one header row, all held in memory with no paging.
 * The commodity kept here feeds both parts: parseResultList wraps its description list as a single
 * result, and the header shows the commodity with a click handler that opens the coupon page
 * through CommodityTaobaoActivity. refreshCommodity swaps in a new commodity and resets the list.
 */
package com.bratanor.dudu.ui.commodity;

import android.content.Context;
import android.view.ViewGroup;

import com.peltara.listmodule.adapter.LocalListRecyclerViewAdapter;
import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.Content;
import com.bratanor.uilib.bean.StatisticRefer;

public class CommodityAdapter extends LocalListRecyclerViewAdapter<Content> {


    private Commodity commodity;
    private Context context;
    private StatisticRefer refer;


    public CommodityAdapter(Context context, Commodity commodity, StatisticRefer refer) {
        this.commodity = commodity;
        this.context = context;
        this.refer = refer;
    }

    public void refreshCommodity(Commodity commodity) {
        // The field is assigned before reset, so whatever the reset rebuilds reads the new
        // commodity.
        this.commodity = commodity;
        reset(false);
    }

    @Override
    protected ResultList<Content> parseResultList() {
        // isEnd(true) marks this one result as the last page of the list.
        ResultList<Content> resultList = new ResultList.Builder<>(commodity.getDescContentList()).isEnd(true).build();
        setEmptyMsg(context.getResources().getString(R.string.error_activity_page_text));
        return resultList;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
        return new CommodityContentViewHolder(context, parent);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        CommodityContentViewHolder contentViewHolder = (CommodityContentViewHolder) holder;
        contentViewHolder.setContent(getList().get(position));
    }


    @Override
    protected int getHeaderViewCount() {
        // With no commodity there is no header and content starts at position 0. Otherwise the
        // header takes position 0 and content starts at 1, which CommodityDetailActivity relies on
        // for its tab positions.
        return commodity == null ? 0 : 1;
    }

    @Override
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return new CommodityHeaderViewHolder(parent.getContext(), parent);
    }

    @Override
    protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        CommodityHeaderViewHolder commodityHeaderViewHolder = (CommodityHeaderViewHolder) holder;
        commodityHeaderViewHolder.setCommodity(commodity,
                clickedCommodity -> CommodityTaobaoActivity.openCouponByTaobaoActivity(context, clickedCommodity, refer),
                refer);
    }
}
