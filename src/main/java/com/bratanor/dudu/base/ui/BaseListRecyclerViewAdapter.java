/*
 * Picks one of two item views for each ListContent row: type 2 gets a card holder and any other
 * type gets a commodity holder. Binding then dispatches on the holder's class. Every holder
 * receives the adapter's statistic refer, which the constructor makes non-null.
 */
package com.bratanor.dudu.base.ui;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.ui.list.ListRecyclerViewAdapter;
import com.bratanor.uilib.bean.StatisticRefer;

public abstract class BaseListRecyclerViewAdapter extends ListRecyclerViewAdapter<ListContent> {
    private static final int VIEW_TYPE_COMMODITY = 1;
    private static final int VIEW_TYPE_CARD = 2;
    protected StatisticRefer mRefer;

    /**
     * A null refer is logged and replaced with an empty built one, so holders can always clone it.
     */
    protected BaseListRecyclerViewAdapter(StatisticRefer refer) {
        mRefer = refer;
        if (mRefer == null) {
            Log.e(getClass().getName(), "statistic refer is null");
            mRefer = new StatisticRefer.Builder().build();
        }
    }

    @Override public int getViewTypeForItem(int position) {
        ListContent listContent = getList().get(position);
        // Any type other than 2, such as 0 or 5, maps to the commodity view.
        return listContent.getType() != VIEW_TYPE_CARD ? VIEW_TYPE_COMMODITY : VIEW_TYPE_CARD;
    }

    @Override protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_COMMODITY ? new ListCommodityViewHolder(context, parent, mRefer) : viewType == VIEW_TYPE_CARD ? new ListCardViewHolder(context, parent, mRefer) : new ListCardViewHolder(context, parent, mRefer);
    }

    @Override protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof ListCommodityViewHolder) {
            ((ListCommodityViewHolder) holder).setContent(getList().get(position), position);
        } else if (holder instanceof ListCardViewHolder) {
            ((ListCardViewHolder) holder).setListContent(getList().get(position), position);
        }
    }
}
