/*
 * A ViewGroup grid that can expand. expand and toggle change the flag and request a new layout.
 * onMeasure measures only the shown children, each at an exact cell width, and adds up the row
 * heights, so collapsing the grid makes it shorter. onLayout places the shown cells row by row and
 * gives hidden ones empty bounds.
 */
package com.bratanor.dudu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可展开的分类网格
 * Lays its children out in rows of 4 equal cells. Collapsed, only the first 12 show; expanded,
 * all of them.
 */
public class ExtendGridLayout extends ViewGroup {
    private static final int COLUMN_COUNT = 4;
    private static final int COLLAPSED_COUNT = 12;

    private boolean mExpanded;

    public ExtendGridLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void toggle() {
        setExpanded(!mExpanded);
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        requestLayout();
    }

    private int getShownCount() {
        // With 15 children, the grid shows 12 (3 rows) when collapsed and 15 (4 rows) when
        // expanded.
        return mExpanded ? getChildCount() : Math.min(getChildCount(), COLLAPSED_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division can leave up to 3 px unused; a width of 403 with no padding gives cells
        // 100 wide.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
        int height = 0;
        int rowHeight = 0;
        int shownCount = getShownCount();
        for (int i = 0; i < shownCount; i++) {
            View child = getChildAt(i);
            // The width is exact. The height comes from the child's layout params against an
            // unspecified spec, so wrap_content and match_parent are both measured freely and a
            // fixed height is kept.
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes at its fourth cell or at the last shown cell, so a partly filled last
            // row still adds height; with 6 shown cells, rows close at i = 3 and i = 5.
            if (i % COLUMN_COUNT == COLUMN_COUNT - 1 || i == shownCount - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // The width is always the spec's full size, whatever the mode.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
        int top = getPaddingTop();
        int rowHeight = 0;
        int shownCount = getShownCount();
        // The loop covers every child, not just the shown ones, so hidden cells from an earlier
        // layout are cleared too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= shownCount) {
                // Hidden cells get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The column is i % 4; i = 6 goes in column 2, at padding + 2 * cellWidth.
            int left = getPaddingLeft() + (i % COLUMN_COUNT) * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Only full rows move top down; a partial last row has nothing after it.
            if (i % COLUMN_COUNT == COLUMN_COUNT - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
