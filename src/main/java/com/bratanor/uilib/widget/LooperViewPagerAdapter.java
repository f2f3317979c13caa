package com.bratanor.uilib.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Repeats the pages of a wrapped adapter, so paging forward never ends. The wrapped adapter sees
 * positions below its own count (position % real count).
 */
public class LooperViewPagerAdapter extends PagerAdapter {
    /**
     * How many times the pages repeat; large enough to page on for hours.
     */
    private static final int LOOP_TIMES = 10000;

    private final PagerAdapter adapter;

    private LooperViewPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static LooperViewPagerAdapter wrap(PagerAdapter adapter) {
        return new LooperViewPagerAdapter(adapter);
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // A single page does not repeat.
        return getRealCount() > 1 ? getRealCount() * LOOP_TIMES : getRealCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
