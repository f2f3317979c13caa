/*
 * Shows the items of one column as a paged list and sets the page title from the column's name. of
 * stores the id and refer in the fragment arguments, and createAdapter reads the id back to build
 * the inner adapter. For every page, that adapter first fetches the column and then fetches the
 * items page for nextId.
 */
package com.bratanor.dudu.ui.column;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.peltara.listmodule.entity.ResultList;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.ui.BaseListFragment;
import com.bratanor.dudu.base.ui.BaseListRecyclerViewAdapter;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.ui.list.ListRecyclerViewAdapter;
import com.bratanor.uilib.bean.StatisticRefer;

import rx.Observable;

public class ColumnFragment extends BaseListFragment {


    public static ColumnFragment of(int id, StatisticRefer refer) {
        ColumnFragment columnFragment = new ColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putParcelable("refer", refer);
        columnFragment.setArguments(bundle);
        return columnFragment;
    }

    @Override
    protected ListRecyclerViewAdapter createAdapter(@Nullable Bundle savedInstanceState) {
        // Without of, the "id" argument is missing and falls back to 0.
        int columnId = getArguments().getInt("id", 0);
        return new ColumnAdapter(columnId, mRefer);
    }


    private class ColumnAdapter extends BaseListRecyclerViewAdapter {

        private int columnId;


        protected ColumnAdapter(int columnId, StatisticRefer refer) {
            super(refer);
            this.columnId = columnId;
        }

        @Override
        protected Observable<ResultList<ListContent>> request(int nextId) {
            // The column lookup runs before every page, so the title is set again on each load,
            // and an error in the lookup ends that page's request with the same error.
            return ApiFactory.instance().getColumn(columnId).flatMap(column -> {
                setTitle(column.getName());
                return ApiFactory.instance().getColumnItems(columnId, nextId);

            });
        }
    }
}
