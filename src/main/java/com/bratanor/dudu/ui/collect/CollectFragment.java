/*
 * Shows the user's collected items in a swipe-refresh list and rebuilds that list when the
 * logged-in account changes. initView creates a CollectPresenter, whose constructor calls back
 * setPresenter, and then starts it. start builds an adapter and hands it to showData, which wires
 * it to the bound RecyclerView. The binding is set in onBindActivityView and must exist before
 * showData runs. Progress dialogs and Rx subscriptions are delegated to the host activity, and the
 * account listener registered in initView is removed in onDestroyView.
 */
package com.bratanor.dudu.ui.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.databinding.FragmentCollectBinding;

import rx.Subscription;

public class CollectFragment extends BaseFragment implements CollectContract.View, IAccountListener<User> {

    private FragmentCollectBinding binding;
    private CollectContract.Presenter mPresenter;

    public static CollectFragment of() {
        return new CollectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void onBindActivityView(android.view.View view) {
        super.onBindActivityView(view);
        binding = FragmentCollectBinding.bind(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to show the data in; onViewCreated runs it then.
        if (binding != null) {
            initView();
        }
    }

    /**
     * Runs on view creation and on every visibility change once the view exists; each run builds a
     * new presenter. The account listener is kept once and removed with the view.
     */
    private void initView() {
        setTitle("我的收藏");
        MainApplication.instance().accountService().addListener(this);
        // The constructor calls setPresenter, so mPresenter already holds this new presenter when
        // the check below runs.
        new CollectPresenter(this, mRefer);
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(CollectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showViewLoading() {
        getBaseActivity().showProgressDialog();
    }

    @Override
    public void dismissViewLoading() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void showViewError(String errorMsg) {

    }

    @Override
    public void addViewSubscription(Subscription s) {
        getBaseActivity().addSubscription(s);
    }

    @Override
    public void showData(CollectPresenter.CollectAdapter adapter) {
        // Every start passes a new adapter, so this call replaces the list contents and its
        // swipe-refresh hookup wholesale.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        adapter.setSwipeRefreshLayout(binding.swipeRefreshLayout);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // With item animations turned off, removals and reinsertions from the long-press menu
        // change rows without animating.
        binding.recyclerView.setItemAnimator(null);
    }

    @Override
    public void onProfileChanged(IAccountService sender) {

    }

    @Override
    public void onAccountChanged(IAccountService<User> sender, User oldUser) {
        // A login, logout or user switch reruns start, which rebuilds the adapter and rebinds the
        // list for the new account.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps the account service from calling back into a fragment
        // whose view is gone.
        MainApplication.instance().accountService().removeListener(this);
        super.onDestroyView();
    }
}
