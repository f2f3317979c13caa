/*
 * Concatenates several RecyclerViewAdapter instances into one RecyclerView list. A global position
 * maps to a sub-adapter and a local position by walking the sub-adapters in order and summing
 * their item counts. getItemViewType lazily fills a per-sub-adapter map from merge-wide view type
 * ids to local types, and onCreateViewHolder reads that map back. Each sub-adapter has an observer
 * that re-sends its change notifications shifted by its starting offset. When every sub-adapter is
 * empty, a single EMPTY_ID row is shown, and the count stops after the first sub-adapter not yet
 * at its end.
 */
package com.peltara.listmodule.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View type of the single placeholder row. Merge-wide ids come from mViewTypeIndex starting at
     * 1, and onCreateViewHolder treats only this value as the placeholder.
     */
    private static final int EMPTY_ID = 11111;
    /**
     * When set, this same instance is returned for every placeholder request; otherwise a new
     * default empty-page holder is built each time.
     */
    private BaseViewHolder mergeEmptyViewHolder;
    private List<LocalAdapter> mAdapters = new ArrayList<>();
    /**
     * Last merge-wide view type handed out. It is shared by all sub-adapters, so ids differ across
     * them, and it is never reset, not even when adapters are removed.
     */
    private int mViewTypeIndex = 0;

    @SafeVarargs
    public static MergeListRecyclerViewAdapter wrap(Pair<? extends RecyclerViewAdapter, Integer>... pairs) {
        MergeListRecyclerViewAdapter mergeAdapter = new MergeListRecyclerViewAdapter();
        for (Pair<? extends RecyclerViewAdapter, Integer> pair : pairs) {
            mergeAdapter.addAdapter(pair.first, pair.second);
        }

        return mergeAdapter;
    }

    public List<LocalAdapter> getAdapters() {
        return mAdapters;
    }

    public void addAdapter(RecyclerViewAdapter adapter, int spanCount) {
        addAdapter(mAdapters.size(), adapter, spanCount);
    }

    /**
     * The observer is kept in the LocalAdapter so that removal can unregister it. Inserting at an
     * index shifts the global positions of every later sub-adapter, and no change notification is
     * sent here.
     */
    public void addAdapter(int index, RecyclerViewAdapter adapter, int spanCount) {
        AdapterDataObserver adapterDataObserver = new AdapterDataObserver(adapter);
        mAdapters.add(index, new LocalAdapter(adapter, spanCount, adapterDataObserver));
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    /**
     * Unregistering first stops the dropped sub-adapters from forwarding changes into this
     * adapter. No change notification is sent.
     */
    public void clearAdapters() {
        for (LocalAdapter adapter : mAdapters) {
            adapter.mAdapter.unregisterAdapterDataObserver(adapter.adapterDataObserver);
        }

        mAdapters.clear();
    }

    public void removeAdapter(RecyclerView.Adapter adapter) {
        // Walks backwards so removing an entry does not skip the next one. Every entry whose
        // adapter equals the argument is removed.
        for (int i = mAdapters.size() - 1; i >= 0; i--) {
            LocalAdapter localAdapter = mAdapters.get(i);
            if (localAdapter.mAdapter.equals(adapter)) {
                removeAdapter(mAdapters.indexOf(localAdapter));
            }
        }
    }

    public void removeAdapter(int index) {
        LocalAdapter localAdapter = mAdapters.get(index);
        localAdapter.mAdapter.unregisterAdapterDataObserver(localAdapter.adapterDataObserver);
        mAdapters.remove(localAdapter);
    }

    public int getSubAdapterCount() {
        return mAdapters.size();
    }

    public RecyclerView.Adapter getSubAdapter(int index) {
        return mAdapters.get(index).mAdapter;
    }

    /**
     * Example: with counts 3 and 5, position 4 fails 4 < 3, so count becomes 3; then 4 < 8 holds,
     * giving the second adapter at local position 1. Returns null when the position is at or past
     * the total.
     */
    private PosSubAdapterInfo getPosSubAdapterInfoForGlobalPosition(int globalPosition) {
        PosSubAdapterInfo info = null;
        int count = 0;

        final int adapterCount = mAdapters.size();
        for (int i = 0; i < adapterCount; i++) {
            LocalAdapter localAdapter = mAdapters.get(i);
            int newCount = count + localAdapter.mAdapter.getItemCount();
            if (globalPosition < newCount) {
                info = new PosSubAdapterInfo(localAdapter, globalPosition - count);
                break;
            }
            count = newCount;
        }

        return info;
    }

    @SuppressWarnings("rawtypes")
    private int getSubAdapterFirstGlobalPosition(RecyclerView.Adapter adapter) {
        int count = 0;
        for (LocalAdapter localAdapter : mAdapters) {
            RecyclerViewAdapter itemAdapter = localAdapter.mAdapter;
            if (itemAdapter.equals(adapter) && itemAdapter.getItemCount() > 0) {
                return count;
            }

            count += itemAdapter.getItemCount();
        }

        return -1;
    }

    private BaseViewHolder getDefaultEmptyViewHolder(Context context, ViewGroup parent) {
        return new BaseRecyclerViewAdapter.DefaultEmptyPageViewHolder(context, parent);
    }

    public void setMergeEmptyViewHolder(BaseViewHolder mergeEmptyViewHolder) {
        this.mergeEmptyViewHolder = mergeEmptyViewHolder;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A merge-wide id is translated back to the owning sub-adapter's own type. Null is
        // returned if no map holds the id, so getItemViewType must already have issued it.
        if (viewType != EMPTY_ID) {
            for (LocalAdapter localAdapter : mAdapters) {
                if (localAdapter.mViewTypesMap.containsKey(viewType)) {
                    return localAdapter.mAdapter.onCreateViewHolder(viewGroup, localAdapter.mViewTypesMap.get(viewType));
                }
            }

            return null;
        } else {
            //处理区块内容全部为空的情况
            if (mergeEmptyViewHolder != null) {
                // Returned as is, not inflated anew.
                return mergeEmptyViewHolder;
            }

            return getDefaultEmptyViewHolder(viewGroup.getContext(), viewGroup);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        //处理区块内容全部为空的情况
        if (getItemViewType(position) == EMPTY_ID) {
            return;
        }

        // The sub-adapter binds using its local position, not the global one.
        PosSubAdapterInfo posSubAdapterInfo = getPosSubAdapterInfoForGlobalPosition(position);
        RecyclerViewAdapter subAdapter = posSubAdapterInfo.getAdapter();
        subAdapter.onBindViewHolder(viewHolder, posSubAdapterInfo.posInSubAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        //处理区块内容全部为空的情况
        if (areAllAdapterEmpty()) {
            return EMPTY_ID;
        }

        // Example: if sub-adapter A yields local types 0, 0, 5, the first 0 gets id 1, the second
        // 0 finds that entry and returns 1, and 5 gets 2. A local 0 in sub-adapter B gets 3,
        // because each sub-adapter has its own map.
        PosSubAdapterInfo result = getPosSubAdapterInfoForGlobalPosition(position);
        int localViewType = result.getAdapter().getItemViewType(result.posInSubAdapter);
        if (!result.getViewTypesMap().containsValue(localViewType)) {
            mViewTypeIndex++;
            result.getViewTypesMap().put(mViewTypeIndex, localViewType);

            return mViewTypeIndex;
        }

        for (Map.Entry<Integer, Integer> entry : result.getViewTypesMap().entrySet()) {
            if (entry.getValue() == localViewType) {
                return entry.getKey();
            }
        }

        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they move when items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        if (areAllAdapterEmpty()) {
            // The placeholder row is the only item.
            return 1;
        }

        // Example: counts 4 (ended), 6 (not ended), 3 give 10. The third sub-adapter's rows appear
        // only once the second reports its end.
        int count = 0;
        for (LocalAdapter adapter : mAdapters) {
            count += adapter.mAdapter.getItemCount();

            //区块还未加载完毕时,不再把后面的区块添加到列表上
            if (!adapter.mAdapter.isEnd()) {
                return count;
            }
        }

        return count;
    }

    /**
     * Also true when no sub-adapters are registered, which yields the one placeholder row.
     */
    private boolean areAllAdapterEmpty() {
        for (LocalAdapter adapter : mAdapters) {
            if (!adapter.isEmpty()) {
                return false;
            }
        }

        return true;
    }


    public GridLayoutManager createLayoutManager(Context context) {
        // The grid has 2 columns in total, so a sub-adapter registered with span count 2 gives
        // full-width rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new MergeSpanSizeLookup());

        return layoutManager;
    }

    /**
     * Per-sub-adapter record: the adapter, its span for wide rows, its merge-id to local-type map,
     * and its registered observer.
     */
    private class LocalAdapter {
        final RecyclerViewAdapter mAdapter;
        final int mSpanCount;
        Map<Integer, Integer> mViewTypesMap = new HashMap<>();
        AdapterDataObserver adapterDataObserver;

        LocalAdapter(RecyclerViewAdapter adapter, int spanCount, AdapterDataObserver adapterDataObserver) {
            mAdapter = adapter;
            mSpanCount = spanCount;
            this.adapterDataObserver = adapterDataObserver;
        }

        boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    /**
     * Result of a position lookup: the owning record and the position inside it.
     */
    private class PosSubAdapterInfo {
        final MergeListRecyclerViewAdapter.LocalAdapter localAdapter;
        final int posInSubAdapter;

        PosSubAdapterInfo(MergeListRecyclerViewAdapter.LocalAdapter adapter, int posInSubAdapter) {
            this.localAdapter = adapter;
            this.posInSubAdapter = posInSubAdapter;
        }

        @SuppressWarnings("rawtypes")
        public RecyclerViewAdapter getAdapter() {
            return localAdapter != null ? localAdapter.mAdapter : null;
        }

        Map<Integer, Integer> getViewTypesMap() {
            return localAdapter != null ? localAdapter.mViewTypesMap : null;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class MergeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // A null result, meaning a position past the total, falls through to span 1.
            PosSubAdapterInfo adapterInfo = getPosSubAdapterInfoForGlobalPosition(position);
            if (adapterInfo != null) {
                RecyclerViewAdapter listRecyclerViewAdapter = adapterInfo.getAdapter();
                int posInSubAdapter = adapterInfo.posInSubAdapter;
                int viewType = listRecyclerViewAdapter.getItemViewType(posInSubAdapter);
                // Headers, footers and the status rows take the sub-adapter's span count. Every
                // other item takes one column.
                if (listRecyclerViewAdapter.isHeaderViewHolder(posInSubAdapter)
                        || listRecyclerViewAdapter.isPositionInFooterRange(posInSubAdapter)
                        || viewType == RecyclerViewAdapter.ERROR_ITEM_ID
                        || viewType == RecyclerViewAdapter.ERROR_PAGE_ID
                        || viewType == RecyclerViewAdapter.LOADING_ITEM_ID
                        || viewType == RecyclerViewAdapter.LOADING_PAGE_ID
                        || viewType == RecyclerViewAdapter.EMPTY_ID
                        || viewType == RecyclerViewAdapter.END_ITEM_ID
                        ) {
                    // Wide rows take the span count given to addAdapter for that sub-adapter.
                    return adapterInfo.localAdapter.mSpanCount;
                }
            }
            return 1;
        }
    }

    /**
     * Re-sends a sub-adapter's notifications in global positions by adding the sub-adapter's first
     * global position.
     */
    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        @Override
        public void onChanged() {
            // A whole-data change in any sub-adapter refreshes the entire merged list.
            notifyDataSetChanged();
        }

        AdapterDataObserver(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            mAdapter = adapter;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int subAdapterOffset = getSubAdapterFirstGlobalPosition(mAdapter);
            notifyItemRangeRemoved(subAdapterOffset + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int subAdapterOffset = getSubAdapterFirstGlobalPosition(mAdapter);
            // Example: a sub-adapter starting at global 7 inserts 3 items at local 2, which is
            // sent as an insertion of 3 at global 9.
            notifyItemRangeInserted(subAdapterOffset + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int subAdapterOffset = getSubAdapterFirstGlobalPosition(mAdapter);
            notifyItemRangeChanged(subAdapterOffset + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int subAdapterOffset = getSubAdapterFirstGlobalPosition(mAdapter);
            // Example: with offset 7, a move from local 1 to local 4 becomes a single move from 8
            // to 11.
            notifyItemMoved(subAdapterOffset + fromPosition, subAdapterOffset + toPosition);
        }
    }
}
