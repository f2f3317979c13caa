/*
 * Hosts the collected-items screen as a toolbar activity using the activity_fragment_collect
 * layout and requires a logged-in user; start() opens it.
 */
package com.bratanor.dudu.ui.collect;

import android.content.Context;
import android.content.Intent;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.ui.ToolbarActivity;

public class CollectActivity extends ToolbarActivity {

    public static void start(Context context) {
        // A null context is ignored, so start() does nothing.
        if (context != null) {
            Intent intent = new Intent(context, CollectActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fragment_collect;
    }

    @Override
    public boolean needLogin() {
        return true;
    }
}
