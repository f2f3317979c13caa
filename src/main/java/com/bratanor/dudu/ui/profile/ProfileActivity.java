/*
 * Host screen for the profile page, opened through start. Its content comes from the layout
 * resource, and on creation it only styles the toolbar and the status bar.
 */
package com.bratanor.dudu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.ui.ToolbarActivity;
import com.bratanor.dudu.utils.DrawableUtils;
import com.bratanor.uilib.util.statusbar.StatusBarCompat;

public class ProfileActivity extends ToolbarActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_profile;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // initToolbar runs after the base class setup, so the toolbar styling is applied last.
        super.onActivityCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        getPageDisplay().setHomeAsUpIndicator(DrawableUtils.tintColorGrayHomeAsUpDrawable(this));
        // This pairs a white status bar with the light status bar flag.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.setWindowLightStatusBar(this, true);
    }
}
