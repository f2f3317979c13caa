/*
 * Draws one dot per page and follows a ViewPager by registering itself as its page-change
 * listener. It passes each callback on to the listener set through setOnPageChangeListener. The
 * dot count is given to setViewPager rather than read from the adapter, so it can be the real
 * count of a looping adapter while pager positions run far past it. Measuring and drawing use the
 * same row width: count dots of 2 × radius, with gaps between them.
 */
package com.bratanor.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per real page; the current page's dot is solid white.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3 dp and 6 dp in pixels, e.g. 6 px and 12 px at density 2.
     */
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int count;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        pagePaint.setColor(0x80FFFFFF);
        currentPaint.setColor(Color.WHITE);
    }

    /**
     * The int is the number of dots: the real page count of a looping adapter, whose positions
     * are mapped onto the dots with position % count.
     */
    @Override
    public void setViewPager(ViewPager view, int count) {
        // Detaches from the previous pager so its page changes no longer move these dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        this.count = count;
        view.addOnPageChangeListener(this);
        setCurrentPage(view.getCurrentItem());
        // The width depends on count, so the view must be measured again.
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view, int count, int offscreenPageLimit) {
        view.setOffscreenPageLimit(offscreenPageLimit);
        setViewPager(view, count);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs setViewPager to have run first; viewPager is null before that.
        viewPager.setCurrentItem(item);
        setCurrentPage(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only redraws. count is not read again, so a changed page count needs another
        // setViewPager call.
        invalidate();
    }

    private void setCurrentPage(int position) {
        // E.g. position 20003 with 4 dots gives dot 3. A count of 0 yields 0 instead of dividing
        // by zero.
        currentPage = count > 0 ? position % count : 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPage(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 4 dots with radius 6 px and gap 12 px: 48 + 36 = 84 px wide, plus padding.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = (getWidth() - (count * 2 * radius + Math.max(count - 1, 0) * gap)) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + radius + i * (2 * radius + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }
}
