/*
 * Pairs the collection presenter, which adds refresh, with a view that receives the adapter to
 * display.
 */
package com.bratanor.dudu.ui.collect;

import com.bratanor.dudu.base.ui.BasePresenter;
import com.bratanor.dudu.base.ui.BaseView;

public interface CollectContract {
    interface Presenter extends BasePresenter {
        void refresh();
    }

    interface View extends BaseView<Presenter> {
        void showData(CollectPresenter.CollectAdapter adapter);
    }
}
