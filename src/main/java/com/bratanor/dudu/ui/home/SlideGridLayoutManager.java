/*
 * Lays out the drawer's tab grid, giving header-type items a whole three-span row and every other
 * item one span. The lookup is built from an adapter, so the rows follow whatever view types that
 * adapter reports.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** @see SlideTabAdapter#HEADER_TYPE */
public class SlideGridLayoutManager extends GridLayoutManager {

    public SlideGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SlideGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * With a span count of 3, as the drawer uses, position 0 of SlideTabAdapter fills one row and
     * the tabs follow three per row.
     */
    public static GridLayoutManager.SpanSizeLookup getSpanSizeLookup(final RecyclerView.Adapter adapter) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == SlideTabAdapter.HEADER_TYPE ? 3 : 1;
            }
        };
    }
}
