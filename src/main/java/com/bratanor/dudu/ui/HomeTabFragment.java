/*
 * List fragment for one home tab. The factory of stores the tab id and the refer in the arguments
 * under "tabId" and "refer". createAdapter reads the tab id back and passes it, with mRefer, to
 * HomeTabAdapter.
 */
package com.bratanor.dudu.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.base.ui.BaseListFragment;
import com.bratanor.dudu.ui.category.HomeTabAdapter;
import com.bratanor.dudu.ui.list.ListRecyclerViewAdapter;
import com.bratanor.uilib.bean.StatisticRefer;

public class HomeTabFragment extends BaseListFragment {

    public static BaseFragment of(int tabId, StatisticRefer refer) {
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        args.putParcelable("refer", refer);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ListRecyclerViewAdapter createAdapter(@Nullable Bundle savedInstanceState) {
        // getArguments is set only when the fragment is built through of; created any other way,
        // this line throws.
        int tabId = this.getArguments().getInt("tabId");
        return new HomeTabAdapter(this.getContext(), tabId, mRefer);
    }

}
