/*
 * Feeds the list from data a subclass produces locally instead of from a request. Each loadNext
 * posts a message, and the handler then calls parseResultList and passes the result to
 * setResultList. request returns null, the empty item is never shown, and a flag can hide the
 * page-loading row.
 */
package com.peltara.listmodule.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.viewholder.BaseViewHolder;

import rx.Observable;

public abstract class LocalListRecyclerViewAdapter<T> extends RecyclerViewAdapter<T> {
    private boolean disablePageLoadingView;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, so
     * parseResultList runs on that thread.
     */
    private Handler internalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ResultList<T> resultList = parseResultList();
                setResultList(resultList);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected boolean loadNext() {
        // Posting defers parsing to a later handler pass, and loadNext reports true at once.
        internalHandler.sendEmptyMessage(0);

        return true;
    }

    @Override
    protected Observable<ResultList<T>> request(int page) {
        return null;
    }

    @Override
    protected boolean isShowItemEmpty() {
        return false;
    }

    @Override
    protected void onBindPageLoadingViewHolder(BaseViewHolder viewHolder) {
        // INVISIBLE rather than GONE, so the row still keeps its space while hidden.
        viewHolder.itemView.setVisibility(disablePageLoadingView ? View.INVISIBLE : View.VISIBLE);
    }

    public void setDisablePageLoadingView(boolean disablePageLoadingView) {
        this.disablePageLoadingView = disablePageLoadingView;
    }

    protected abstract ResultList<T> parseResultList();
}
