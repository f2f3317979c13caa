/*
 * Spaces TabLayout tabs by reaching the layout's private tab strip through reflection and giving
 * it a transparent divider between tabs, as wide as the given dimension. A null TabLayout does
 * nothing.
 */
package com.bratanor.dudu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DimenRes;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public final class TabLayoutCompat {
    public static void fixSlidingTabStripProblem(Context context, TabLayout tabLayout, @DimenRes int tabDividerPadding) {
        if (tabLayout != null) {
            try {
                // Looks up the field by its name in the support library's TabLayout. If the field
                // is absent or inaccessible, the exception is caught below.
                Field mTabStripField = TabLayout.class.getDeclaredField("mTabStrip");
                mTabStripField.setAccessible(true);
                LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                GradientDrawable dividerDrawable = new GradientDrawable();
                dividerDrawable.setColor(Color.TRANSPARENT);
                // The width comes from the dimension resource and the height is 0.
                // SHOW_DIVIDER_MIDDLE places the gap only between tabs, not before the first or
                // after the last.
                dividerDrawable.setSize(context.getResources().getDimensionPixelOffset(tabDividerPadding), 0);
                mTabStrip.setDividerDrawable(dividerDrawable);
            } catch (Exception e) {
                // private tab strip not reachable: keep the default spacing
            }
        }
    }
}
