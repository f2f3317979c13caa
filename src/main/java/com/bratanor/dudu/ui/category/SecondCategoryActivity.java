/*
 * Hosts a SecondCategoryFragment for one category id passed in the launching intent. start stores
 * the id under "categoryId". getFragment reads it back and passes it on with mRefer.
 */
package com.bratanor.dudu.ui.category;

import android.content.Context;
import android.content.Intent;

import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.base.ui.BaseFragmentActivity;
import com.bratanor.uilib.util.CommonUtil;

public class SecondCategoryActivity extends BaseFragmentActivity {

    public static void start(Context context, int categoryId) {
        Intent intent = new Intent(context, SecondCategoryActivity.class);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment getFragment() {
        int categoryId = CommonUtil.getIntentExtraInt(getIntent(), "categoryId");
        return SecondCategoryFragment.of(categoryId,mRefer);
    }


}
