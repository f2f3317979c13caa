/*
 * Installs the layout's toolbar as the action bar when the activity is created. Title changes are
 * mirrored into a custom title view when the toolbar contains one. Subclasses overriding
 * onActivityCreate or setToolbar() must call super, or the toolbar setup is skipped.
 */
package com.bratanor.dudu.base.ui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.bratanor.dudu.R;

public abstract class ToolbarActivity extends BaseActivity {
    private TextView toolbarTitle;

    @CallSuper
    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        setToolbar();
    }

    protected void setActionBarIcon(int iconRes) {
        // Unlike getToolbar, this assumes getPageDisplay() is non-null.
        getPageDisplay().getToolbar().setNavigationIcon(iconRes);
    }

    protected Toolbar getToolbar() {
        return getPageDisplay() != null ? getPageDisplay().getToolbar() : null;
    }

    public void setToolbar(final Toolbar toolbar) {
        if (toolbar != null) {
            if (getPageDisplay() != null) getPageDisplay().setSupportActionBar(toolbar, true);
            this.toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            // With a custom title view present, the default action-bar title is hidden so the
            // title does not appear twice.
            if (toolbarTitle != null && getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Does nothing when the toolbar has no custom title view.
        if (toolbarTitle != null)
            toolbarTitle.setText(title);
    }

    @CallSuper
    protected void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        // getPageDisplay() must be non-null here.
        getPageDisplay().setDisplayShowTitleEnabled(false);
    }
}
