/*
 * Sets or clears only the light-status-bar bit on the window's decor view, for API 23 and up. All
 * other behaviour comes from the Lollipop variant.
 */
package com.bratanor.uilib.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.M)
class StatusBarCompatM extends StatusBarCompatLollipop {

    @Override
    public void setWindowLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        if (light) {
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        } else {
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // The inverted mask clears that one bit and keeps every other visibility flag, so the
            // status bar icons go back to the default style.
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }
}
