package com.peltara.listmodule.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltara.listmodule.adapter.RecyclerViewAdapter;

/**
 * GridLayoutManager that does not crash when the adapter's notifications do not match its rows.
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * Headers, footers and the status rows (types 1 to 6) take both of the 2 columns; items take
     * one.
     */
    public static GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final RecyclerViewAdapter adapter) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return adapter.isHeaderViewHolder(position)
                        || adapter.isPositionInFooterRange(position)
                        || (viewType >= RecyclerViewAdapter.ERROR_ITEM_ID && viewType <= RecyclerViewAdapter.END_ITEM_ID) ? 2 : 1;
            }
        };
    }
}
