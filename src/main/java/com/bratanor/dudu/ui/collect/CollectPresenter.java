/*
 * Supplies the collection list: start builds a CollectAdapter whose pages come from the
 * collect-items API and passes it to the view, and refresh resets that adapter. The adapter shows
 * an empty-state row with a button that opens the app's home screen, and it binds each item to a
 * CollectViewHolder. Those holders report long-press deletions through OnItemChangedListener,
 * which the adapter maps onto its own removeItem and insertItem so that a failed delete can be
 * undone.
 */
package com.bratanor.dudu.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.ui.BaseListRecyclerViewAdapter;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.databinding.CollectEmptyLayoutBinding;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.bean.StatisticRefer;

import rx.Observable;

public class CollectPresenter implements CollectContract.Presenter {


    private CollectAdapter adapter;

    private CollectContract.View mView;
    private StatisticRefer mRefer;

    CollectPresenter(CollectContract.View view, StatisticRefer refer) {
        this.mView = view;
        mView.setPresenter(this);
        mRefer = refer;
    }

    @Override
    public void start() {
        // Each start builds a new refer from the screen's refer with referId "collect" and
        // discards any previous adapter.
        adapter = new CollectAdapter(new StatisticRefer.Builder(mRefer).referId("collect").build());
        mView.showData(adapter);
    }

    @Override
    public void refresh() {
        // Before the first start there is no adapter, so refresh does nothing.
        if (adapter != null) {
            adapter.reset(false);
        }
    }

    public static class CollectAdapter extends BaseListRecyclerViewAdapter {

        CollectAdapter(StatisticRefer refer) {
            super(refer);
        }

        @Override
        protected Observable<ResultList<ListContent>> request(int pageKey) {
            // The pageKey comes from the base adapter's paging and is passed straight to the API
            // call.
            return ApiFactory.instance().getCollectItems(pageKey);
        }

        @Override
        protected BaseViewHolder onCreateEmptyViewHolder(Context context, ViewGroup viewGroup) {
            BaseViewHolder holder = new BaseViewHolder(context, viewGroup, R.layout.collect_empty_layout);
            CollectEmptyLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.collectBtn.setOnClickListener(view -> {
                Intent intent = ActivityUtils.generateAppIntent("home");
                context.startActivity(intent);
            });
            return holder;
        }

        @Override
        protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup viewGroup, int viewType) {
            return new CollectViewHolder(context, viewGroup, mRefer);
        }

        @Override
        protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
            if (holder instanceof CollectViewHolder) {
                ListContent listContent = getList().get(position);
                ((CollectViewHolder) holder).setListContent(listContent, position);
                ((CollectViewHolder) holder).setOnItemChangedListener(new OnItemChangedListener() {

                    @Override
                    public void remove(int position) {
                        removeItem(position);
                    }

                    @Override
                    public void insert(int position, ListContent listContent) {
                        insertItem(listContent, position);
                    }
                });
            }
        }
    }

    public interface OnItemChangedListener {
        void remove(int position);

        void insert(int position, ListContent listContent);
    }
}
