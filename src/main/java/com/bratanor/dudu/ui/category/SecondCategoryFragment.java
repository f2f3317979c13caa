/*
 * List fragment showing the commodities of one category. The factory of stores the id and the
 * refer in the arguments. createAdapter builds an inner adapter that pages getCategoryCommodities
 * and sets the fragment title from each response.
 */
package com.bratanor.dudu.ui.category;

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

public class SecondCategoryFragment extends BaseListFragment {

    public static SecondCategoryFragment of(int categoryId, StatisticRefer refer) {
        SecondCategoryFragment categoryFragment = new SecondCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putParcelable("refer",refer);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected ListRecyclerViewAdapter createAdapter(@Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the argument is absent.
        int categoryId = getArguments().getInt("categoryId", 0);
        return new SecondCategoryAdapter(categoryId,mRefer);
    }

    /**
     * Inner non-static class, so it holds its fragment and can call
     * SecondCategoryFragment.this.setTitle.
     */
    private class SecondCategoryAdapter extends BaseListRecyclerViewAdapter {

        private int categoryId;

        private SecondCategoryAdapter(int categoryId, StatisticRefer refer) {
            super(refer);
            this.categoryId = categoryId;
        }

        @Override
        protected Observable<ResultList<ListContent>> request(int nextId) {
            // The middle argument is always 0 here and nextId is the page cursor. The title is set
            // again from every page's response.
            return ApiFactory.instance().getCategoryCommodities(categoryId, 0, nextId)
                    .map(categoryResult -> {
                        SecondCategoryFragment.this.setTitle(categoryResult.getCategoryName());
                        return categoryResult.getItems();
                    });
        }
    }

}
