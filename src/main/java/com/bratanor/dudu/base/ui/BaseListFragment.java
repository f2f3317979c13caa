/*
 * Sets up a swipe-to-refresh grid list. onViewCreated asks the subclass for an adapter, hands it
 * the refresh layout, and attaches it to the recycler view with a two-column grid and 10dp
 * dividers. It can also wire a floating back-to-top button. onViewCreated reads binding, so
 * onBindActivityView must have run first. The adapter is released in onDestroy.
 */
package com.bratanor.dudu.base.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.peltara.listmodule.itemdecoration.GridDividerItemDecoration;
import com.peltara.listmodule.layoutmanager.WrapGridLayoutManager;
import com.bratanor.dudu.R;
import com.bratanor.dudu.databinding.SwipeRefreshRecyclerLayoutBacktopBinding;
import com.bratanor.dudu.ui.list.ListRecyclerViewAdapter;
import com.bratanor.uilib.util.CommonUtil;

public abstract class BaseListFragment extends BaseFragment {

    protected SwipeRefreshRecyclerLayoutBacktopBinding binding;

    /**
     * First visible position from which the back-to-top button appears while scrolling down: at
     * position 12 with dy 5 it shows, and at position 11 it hides.
     */
    public static final int POSITION_SHOW_BACKTOP = 12;

    @Override protected int getLayoutId() {
        return R.layout.swipe_refresh_recycler_layout_backtop;
    }

    @Override protected void onBindActivityView(View view) {
        super.onBindActivityView(view);
        this.binding = DataBindingUtil.bind(view);
    }

    private ListRecyclerViewAdapter adapter;

    /**
     * Final, so subclasses customise the list only through createAdapter, getLayoutManager and
     * enableBackToTop.
     */
    @Override public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = createAdapter(savedInstanceState);
        adapter.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        binding.recyclerView.setLayoutManager(getLayoutManager(adapter));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GridDividerItemDecoration.Builder().horizontal(CommonUtil.dip2px(getContext(), 10)).vertical(CommonUtil.dip2px(getContext(), 10)).build());

        if (enableBackToTop()) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // This cast needs getLayoutManager to return a LinearLayoutManager or a
                    // subclass; the default grid manager is one.
                    LinearLayoutManager gridLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The visibility checks make the in and out animations run only when the state
                    // changes, not on every scroll event. Any upward scroll (dy < 0) hides the
                    // button, even deep in the list.
                    if (gridLayoutManager.findFirstVisibleItemPosition() >= POSITION_SHOW_BACKTOP && dy >= 0) {
                        if (binding.floatBtn.getVisibility() == View.GONE) {
                            binding.floatBtn.setVisibility(View.VISIBLE);
                            binding.floatBtn.startAnimation(AnimationUtils.loadAnimation(binding.floatBtn.getContext(), R.anim.float_btn_in));
                        }
                    } else if (binding.floatBtn.getVisibility() == View.VISIBLE) {
                        binding.floatBtn.setVisibility(View.GONE);
                        binding.floatBtn.startAnimation(AnimationUtils.loadAnimation(binding.floatBtn.getContext(), R.anim.float_btn_out));
                    }
                }
            });
            binding.floatBtn.setOnClickListener((v)->binding.recyclerView.scrollToPosition(0));
        }
    }

    /**
     * Two spans per row; span sizes come from a lookup built over the adapter.
     */
    protected LinearLayoutManager getLayoutManager(ListRecyclerViewAdapter adapter) {
        WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(WrapGridLayoutManager.getSpanSizeLookup(adapter));
        return layoutManager;
    }

    protected boolean enableBackToTop() {
        return true;
    }

    public ListRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    protected abstract ListRecyclerViewAdapter createAdapter(@Nullable Bundle savedInstanceState);

    /**
     * The null check covers a fragment destroyed before onViewCreated created the adapter.
     */
    @Override public void onDestroy() {
        if (adapter != null) adapter.onDestroy();
        super.onDestroy();
    }
}
