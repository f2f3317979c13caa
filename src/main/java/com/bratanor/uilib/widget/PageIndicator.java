/*
 * Contract for a view bound to a ViewPager with a page count and an optional offscreen limit. The
 * view is itself a page-change listener.
 */
package com.bratanor.uilib.widget;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    public void setViewPager(ViewPager view, int count);

    public void setViewPager(ViewPager view, int count, int offscreenPageLimit);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged();
}
