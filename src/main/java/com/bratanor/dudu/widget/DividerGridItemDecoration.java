/*
 * Item decoration that reads the theme's listDivider once. getItemOffsets reserves the divider's
 * thickness to the right of and below every item, and onDraw paints the divider into those gaps.
 */
package com.bratanor.dudu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线
 * Draws the theme's list divider under and to the right of every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mDividerSize;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // The intrinsic height sets the thickness of both the horizontal and the vertical lines.
        mDividerSize = mDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so only rows that are laid out get dividers.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Under the cell, reaching across the right-hand divider.
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + mDividerSize, child.getBottom() + mDividerSize);
            mDivider.draw(c);
            // Right of the cell.
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item is pushed out right and down; with a size of 2, a cell 100 wide takes up 102.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }
}
