package com.bratanor.dudu.ui.list;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.peltara.listmodule.adapter.RecyclerViewAdapter;
import com.peltara.listmodule.viewholder.BaseViewHolder;

/**
 * App list adapter: pull-to-refresh and the app's page error row.
 */
public abstract class ListRecyclerViewAdapter<T> extends RecyclerViewAdapter<T> {
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A pull reloads from the first page and keeps the old rows until it arrives; the spinner
     * stops when a request finishes.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(() -> reset(false));
    }

    @Override
    protected void onRequestFinished() {
        super.onRequestFinished();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected BaseViewHolder onCreatePageErrorViewHolder(Context context, ViewGroup parent) {
        return new DuduPageErrorViewHolder(context, parent);
    }

    @Override
    protected void onBindPageErrorViewHolder(BaseViewHolder viewHolder) {
        if (viewHolder instanceof DuduPageErrorViewHolder) {
            ((DuduPageErrorViewHolder) viewHolder).setRetry(() -> retry());
        }
    }
}
