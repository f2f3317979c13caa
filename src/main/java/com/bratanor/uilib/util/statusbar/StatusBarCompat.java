/*
 * Each static call is routed to one implementation chosen by API level when the class loads, so
 * the choice never changes while the process runs. getStatusBarHeight does not use it and works on
 * every API level.
 */
package com.bratanor.uilib.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;

/**
 * Status bar helpers; below API 21 they do nothing.
 */
public class StatusBarCompat {

    /**
     * API 23 and up gets StatusBarCompatM, which must be a subtype since it is assigned here. API
     * 21 or 22 gets the base class, where setWindowLightStatusBar does nothing.
     */
    private static final StatusBarCompatLollipop IMPL =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new StatusBarCompatM()
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new StatusBarCompatLollipop() : null;

    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        if (IMPL != null) {
            IMPL.setStatusBarColor(activity, statusColor);
        }
    }

    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        if (IMPL != null) {
            IMPL.translucentStatusBar(activity, hideStatusBarBackground);
        }
    }

    public static void setWindowLightStatusBar(Activity activity, boolean light) {
        if (IMPL != null) {
            IMPL.setWindowLightStatusBar(activity, light);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the height is then 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
