/*
 * Derives image heights from the screen width using fixed height-to-width ratios, truncating the
 * result to int.
 */
package com.bratanor.uilib.util;

public class ScreenUtils {

    private final static float BANNER_RATIO = 0.37037036f; // banner图的高宽比

    private final static float GRID_RATIO = 0.40f;  //宫格图标的高宽比

    public final static float DISCOVERY_RATIO = 1.50f;  //发现图标的宽高比

    public static int getBannerHeight(int screenWidth) {
        return (int) (screenWidth * BANNER_RATIO);
    }

    public static int getGridHeight(int screenWidth) {
        // E.g. width 1080 × 0.40 gives 432.
        return (int) (screenWidth * GRID_RATIO);
    }

}
