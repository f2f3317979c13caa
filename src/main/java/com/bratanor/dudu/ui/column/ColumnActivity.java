/*
 * Opens a column page: reads the integer "id" intent extra and returns a ColumnFragment built from
 * it and the activity's statistics refer.
 */
package com.bratanor.dudu.ui.column;

import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.base.ui.BaseFragmentActivity;
import com.bratanor.uilib.util.CommonUtil;

public class ColumnActivity extends BaseFragmentActivity {

    public ColumnActivity() {
    }


    @Override
    protected BaseFragment getFragment() {
        int columnId = CommonUtil.getIntentExtraInt(getIntent(), "id");
        return ColumnFragment.of(columnId,mRefer);
    }
}
