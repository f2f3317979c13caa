/*
 * List fragment for the selected home tab. The factory of stores a tab id in the arguments.
 * createAdapter builds a HomeSelectedAdapter with a default-built StatisticRefer.
 */
package com.bratanor.dudu.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.bratanor.dudu.base.ui.BaseListFragment;
import com.bratanor.dudu.ui.home.HomeSelectedAdapter;
import com.bratanor.dudu.ui.list.ListRecyclerViewAdapter;
import com.bratanor.uilib.bean.StatisticRefer;

public class HomeSelectedFragment extends BaseListFragment {

    public static Fragment of(int tabId) {
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        HomeSelectedFragment fragment = new HomeSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ListRecyclerViewAdapter createAdapter(@Nullable Bundle savedInstanceState) {
        // The adapter receives the fixed second argument 24 and a StatisticRefer built with no
        // fields set.
        return new HomeSelectedAdapter(
                getContext(),
                24,
                new StatisticRefer.Builder().build());
    }
}
