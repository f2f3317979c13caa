/*
 * Creates tinted drawables and caches each one in a static field on first use. Later calls return
 * that same instance for the rest of the process, and the Context they pass is not used again.
 */
package com.bratanor.dudu.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.bratanor.dudu.R;

public class DrawableUtils {

    /**
     * Assigned only inside the null check below and never cleared afterwards.
     */
    private static Drawable colorPrimaryDividerHorizontalDrawable;

    private static Drawable homeAsUpTintDrawable;

    /**
     * 生成colorPrimary色的分割线
     */
    public static Drawable tintColorPrimaryDividerHorizontalDrawable(Context context) {
        if (colorPrimaryDividerHorizontalDrawable == null) {
            // mutate gives the wrapped drawable its own state, so tinting it leaves other
            // drawables loaded from the same resource unchanged.
            colorPrimaryDividerHorizontalDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.divider_horizontal_bright)).mutate();
            DrawableCompat.setTint(colorPrimaryDividerHorizontalDrawable, ContextCompat.getColor(context, R.color.colorPrimary));
        }
        return colorPrimaryDividerHorizontalDrawable;
    }

    /**
     * 生成深灰色的返回图标
     */
    public static Drawable tintColorGrayHomeAsUpDrawable(Context context) {
        if (homeAsUpTintDrawable == null) {
            // The same wrap, mutate and tint steps, but with a fixed dark gray instead of a theme
            // color.
            homeAsUpTintDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.home_as_up)).mutate();
            DrawableCompat.setTint(homeAsUpTintDrawable, Color.parseColor("#212121"));
        }
        return homeAsUpTintDrawable;
    }
}
