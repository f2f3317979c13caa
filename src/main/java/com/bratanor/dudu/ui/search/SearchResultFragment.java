/*
 * Shows search results as two lists merged into one RecyclerView: SearchAdapter loads
 * getSearchList, and SearchMoreAdapter loads getMoreSearchList below a note header. Both adapters
 * have their own empty holders and page loading turned off, and the merged adapter shows a single
 * empty page instead. SearchAdapter tells SearchMoreAdapter through a listener whether its own
 * list came back empty, and SearchMoreAdapter hides its header in that case. A floating button
 * appears once the list is scrolled down far enough and jumps back to the first item.
 */
package com.bratanor.dudu.ui.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.peltara.listmodule.adapter.BaseRecyclerViewAdapter;
import com.peltara.listmodule.adapter.MergeListRecyclerViewAdapter;
import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.itemdecoration.GridDividerItemDecoration;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.base.ui.BaseListRecyclerViewAdapter;
import com.bratanor.dudu.base.ui.ListCommodityViewHolder;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.databinding.SwipeRefreshRecyclerLayoutBacktopBinding;
import com.bratanor.dudu.ui.home.NoteViewHolder;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

import rx.Observable;
import rx.functions.Func1;

public class SearchResultFragment extends BaseFragment {
    /**
     * Compared with the adapter position of the first visible item.
     */
    private final static int POSITION_SHOW_BACKTOP = 12;

    private SwipeRefreshRecyclerLayoutBacktopBinding binding;

    /**
     * The keyword and refer go into the arguments bundle, which the framework restores with the
     * fragment when it is recreated.
     */
    public static SearchResultFragment of(String keyword, StatisticRefer refer) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putParcelable("refer", refer);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        backToTop();
    }

    private void init() {
        String keyword = getArguments().getString("keyword");
        // Puts the keyword on the refer passed to both adapters; SearchAdapter's search event
        // reports a keyword read from its refer.
        mRefer.setKeyword(keyword);
        MergeListRecyclerViewAdapter mergeListRecyclerViewAdapter = new MergeListRecyclerViewAdapter();
        SearchAdapter searchAdapter = new SearchAdapter(keyword, 0, mRefer);
        searchAdapter.setDisablePageLoading(true);
        searchAdapter.setDisableEmptyViewHolder(true);
        SearchMoreAdapter searchMoreAdapter = new SearchMoreAdapter(keyword, 0, mRefer);
        searchMoreAdapter.setDisablePageLoading(true);
        searchMoreAdapter.setDisableEmptyViewHolder(true);
        // Only the main results adapter is given the swipe-refresh layout.
        searchAdapter.setSwipeRefreshLayout(binding.swipeRefreshLayout);

        // Must be wired before the first result arrives, because SearchAdapter.setResultList calls
        // the listener without a null check.
        searchAdapter.setListener(searchMoreAdapter.listener);

        // The order of the two calls sets the order on screen: main results first, then the extra
        // results.
        mergeListRecyclerViewAdapter.addAdapter(searchAdapter, 2);
        mergeListRecyclerViewAdapter.addAdapter(searchMoreAdapter, 2);

        binding.recyclerView.setLayoutManager(mergeListRecyclerViewAdapter.createLayoutManager(getContext()));

        mergeListRecyclerViewAdapter.setMergeEmptyViewHolder(new BaseRecyclerViewAdapter.DefaultEmptyPageViewHolder(getContext(), binding.recyclerView, "没有找到相关结果", R.drawable.search_empty, "试试其他搜索词"));

        binding.recyclerView.addItemDecoration(new GridDividerItemDecoration.Builder()
                .horizontal(CommonUtil.dip2px(getContext(), 10)).vertical(CommonUtil.dip2px(getContext(), 10)).build());
        binding.recyclerView.setAdapter(mergeListRecyclerViewAdapter);
        binding.recyclerView.setItemAnimator(null);
    }

    private void backToTop() {
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the merged adapter's createLayoutManager to return a
                // GridLayoutManager.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Example: first visible item 15 while scrolling down (dy 5) shows the button;
                // scrolling up (dy -5), or a first item below 12, hides it. The visibility checks
                // keep the animation from restarting on every scroll event.
                if (firstPosition >= POSITION_SHOW_BACKTOP && dy >= 0) {
                    if (binding.floatBtn.getVisibility() == View.GONE) {
                        binding.floatBtn.setVisibility(View.VISIBLE);
                        binding.floatBtn.startAnimation(AnimationUtils.loadAnimation(binding.floatBtn.getContext(), R.anim.float_btn_in));
                    }
                } else {
                    if (binding.floatBtn.getVisibility() == View.VISIBLE) {
                        binding.floatBtn.setVisibility(View.GONE);
                        binding.floatBtn.startAnimation(AnimationUtils.loadAnimation(binding.floatBtn.getContext(), R.anim.float_btn_out));
                    }
                }
            }
        });
        // Jumps straight to the top without smooth scrolling.
        binding.floatBtn.setOnClickListener(view -> binding.recyclerView.scrollToPosition(0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.swipe_refresh_recycler_layout_backtop;
    }


    /**
     * Loads the main results. It also records the total result count for a search event that it
     * sends once, after its first request finishes.
     */
    private static class SearchAdapter extends BaseListRecyclerViewAdapter {
        private SearchMoreAdapter.onSearchResultListener listener;
        private String keyword;
        private int sortType;
        private int resultCount;

        private SearchAdapter(String keyword, int sortType, StatisticRefer refer) {
            super(refer);
            this.keyword = keyword;
            this.sortType = sortType;
        }

        public void setListener(SearchMoreAdapter.onSearchResultListener listener) {
            this.listener = listener;
        }

        @Override
        protected Observable<ResultList<ListContent>> request(int nextId) {
            return ApiFactory.instance().getSearchList(keyword, sortType, nextId, 1)
                    .map(new Func1<ResultList<ListContent>, ResultList<ListContent>>() {
                        @Override
                        public ResultList<ListContent> call(ResultList<ListContent> listContentResultList) {
                            // Example: a total of 12 is below 30, so the returned list is emptied
                            // and marked as the end. No main results show, and setResultList then
                            // reports the list to SearchMoreAdapter through the listener.
                            resultCount = listContentResultList.getTotal();
                            if (resultCount < 30) {
                                listContentResultList.setList(new ListContent[0]);
                                listContentResultList.setIsEnd(true);
                            }
                            return listContentResultList;
                        }
                    });
        }

        @Override
        protected boolean isShowItemEmpty() {
            return false;
        }

        @Override
        protected void setResultList(ResultList<ListContent> resultList) {
            super.setResultList(resultList);
            // An empty first list makes SearchMoreAdapter drop its header, so the note never
            // appears above an empty section; a later non-empty one brings it back.
            listener.onSearchResult(getListCount() == 0);
        }

        /**
         * Keeps the search event to one per adapter, sent when the first request finishes, using
         * the total from that response.
         */
        private boolean isFirst = true;

        @Override
        protected void onRequestFinished() {
            if (isFirst) {
                MainApplication.instance().statisticService().trackBusinessEvent(
                        "search",
                        searchClickEvent(mRefer.getReferId(), mRefer.getKeyword(), resultCount)
                );
                isFirst = false;
            }
            super.onRequestFinished();
        }

        /**
         * The refer id is sent as the item type, together with the keyword and the total count.
         */
        private Pair[] searchClickEvent(String itemType, String keyword, int resultNumber) {
            //noinspection unchecked
            return new Pair[]{
                    Pair.create("item_type", itemType),
                    Pair.create("keyword", keyword),
                    Pair.create("result_number", resultNumber)
            };
        }
    }

    /**
     * Loads the extra results shown under the note header.
     */
    private static class SearchMoreAdapter extends BaseListRecyclerViewAdapter {
        private String keyword;
        private int sortType;
        private boolean isFirst = true;
        /**
         * Written only by the listener, which SearchAdapter calls with each of its results.
         */
        private boolean isEmpty = false;

        /**
         * Called by SearchAdapter with each of its results, telling whether its list is empty.
         */
        public onSearchResultListener listener = empty -> isEmpty = empty;

        private SearchMoreAdapter(String keyword, int sortType, StatisticRefer refer) {
            // Builds a copy of the refer with "_tb" appended to its id, for example "search"
            // becomes "search_tb", so this list's statistics are kept apart from the main results.
            super(new StatisticRefer.Builder(refer).referId(refer.getReferId() + "_tb").build());
            this.keyword = keyword;
            this.sortType = sortType;
        }

        @Override
        protected Observable<ResultList<ListContent>> request(int nextId) {
            return ApiFactory.instance().getMoreSearchList(keyword, sortType, nextId);
        }

        @Override
        protected void onRequestFinished() {
            if (isFirst) {
                isFirst = false;
            }
            super.onRequestFinished();
        }

        @Override
        protected int getHeaderViewCount() {
            // Example: main list empty → 0; main list filled and this list empty → 0; both filled
            // → 1 note header.
            return isEmpty || getListCount() == 0 ? 0 : 1;
        }

        @Override
        protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return new NoteViewHolder(parent.getContext(), parent);
        }

        @Override
        protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
            // Only commodity holders are bound; any other item holder is left as created.
            if (holder instanceof ListCommodityViewHolder) {
                ((ListCommodityViewHolder) holder).setContent(getList().get(position), position);
            }
        }

        @Override
        protected void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
            if (holder instanceof NoteViewHolder) {
                ((NoteViewHolder) holder).setNote("还有更多优惠券");
            }
        }

        @Override
        protected boolean isShowItemEmpty() {
            return !getList().isEmpty();
        }


        public interface onSearchResultListener {
            void onSearchResult(boolean isEmpty);
        }
    }
}
