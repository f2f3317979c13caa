/*
 * Opens a single home tab in its own screen, passing the tab id and statistics refer as intent
 * extras to a HomeTabFragment.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.content.Intent;

import com.bratanor.dudu.base.ui.BaseFragment;
import com.bratanor.dudu.base.ui.BaseFragmentActivity;
import com.bratanor.dudu.ui.HomeTabFragment;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

public class HomeTabActivity extends BaseFragmentActivity {
    public static void start(Context context, int tabId, StatisticRefer refer) {
        Intent intent = new Intent(context, HomeTabActivity.class);
        intent.putExtra("tabId", tabId);
        intent.putExtra("refer", refer);
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment getFragment() {
        // The "tabId" key must match the one written in start; the fragment gets mRefer from the
        // base activity.
        int tabId = CommonUtil.getIntentExtraInt(getIntent(), "tabId");
        return HomeTabFragment.of(tabId, mRefer);
    }
}
