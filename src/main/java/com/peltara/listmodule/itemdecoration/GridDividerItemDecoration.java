/*
 * Sets item spacing for a RecyclerView. The horizontal and vertical sizes can only be set through
 * the Builder, because the constructor is private. When the adapter is a RecyclerViewAdapter,
 * header rows get no offsets and the remaining items alternate between two columns. Any other
 * adapter gets the same padding on every item.
 */
package com.peltara.listmodule.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltara.listmodule.adapter.RecyclerViewAdapter;

/**
 * 分割线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mVerticalHeight;//垂直距离
    private int mHorizontalWidth;//水平距离

    private GridDividerItemDecoration() {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Items after the headers are indexed from zero. Even indices take a full left and half right
     * offset; odd indices take half left and full right. With width 20 that gives 20 at both outer
     * edges and 10 + 10 = 20 between the columns. Half the height above and below each item gives
     * a full height between rows. Positions before headerCount leave outRect unchanged. Any other
     * adapter gets three quarters of the width on each side, for example 15 for width 20.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lps = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (parent.getAdapter() instanceof RecyclerViewAdapter) {
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) parent.getAdapter();
            int position = lps.getViewAdapterPosition();
            int headerCount = adapter.getHeaderCount();
            if (position >= headerCount) {
                if ((position - headerCount) % 2 == 0) {
                    outRect.left = mHorizontalWidth;
                    outRect.right = mHorizontalWidth / 2;
                } else {
                    outRect.left = mHorizontalWidth / 2;
                    outRect.right = mHorizontalWidth;
                }
                outRect.top = mVerticalHeight / 2;
                outRect.bottom = mVerticalHeight / 2;
            }
        } else {
            outRect.left = mHorizontalWidth * 3 / 4;
            outRect.right = mHorizontalWidth * 3 / 4;
            outRect.top = mVerticalHeight / 2;
            outRect.bottom = mVerticalHeight / 2;
        }
    }

    public static final class Builder {
        GridDividerItemDecoration decoration;

        public Builder() {
            decoration = new GridDividerItemDecoration();
        }

        public Builder horizontal(int width) {
            decoration.mHorizontalWidth = width;
            return this;
        }

        public Builder vertical(int height) {
            decoration.mVerticalHeight = height;
            return this;
        }

        public GridDividerItemDecoration build() {
            return decoration;
        }
    }
}
