/*
 * Draws a small downward curve under a tab. With no TabLayout set, the curve sits centred when the
 * tab is selected. With a TabLayout, onPageScrolled stores the pager's position and offset, and
 * onDraw moves the curve between the centres of two tabs by that offset. While the view is
 * attached, a view-tree scroll listener redraws it when the tab strip scrolls. Tab centres are
 * measured again on every frame.
 */
package com.bratanor.dudu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bratanor.dudu.R;

/**
 * 首页tab下的弧形指示器
 * Without a TabLayout it marks the middle of the view while the tab is selected (the fixed tab).
 * With one it stands under the TabLayout tab of the pager's page and follows the scroll; pager
 * page 0 is the fixed tab, so page n is tab n - 1 and page 0 shows nothing here.
 */
public class CurveIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Sizes are in pixels from 16dp and 4dp; at density 3 that is 48 by 12.
     */
    private final int curveWidth;
    private final int curveHeight;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private boolean mTabSelected;
    /**
     * The page at the left of the current scroll, together with the fraction in [0, 1) scrolled
     * toward the next page.
     */
    private int mPosition;
    private float mPositionOffset;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPosition = position;
            mPositionOffset = positionOffset;
            invalidate();
        }
    };

    // The tab strip scrolls on its own, so the indicator is redrawn on every scroll.
    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = this::invalidate;

    public CurveIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        curveWidth = (int) (16 * density);
        curveHeight = (int) (4 * density);
        mPaint.setColor(getResources().getColor(R.color.tab_text_selected));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setTabSelected(boolean tabSelected) {
        mTabSelected = tabSelected;
        invalidate();
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // The old pager's listener is removed, so that only one pager drives the view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // The view starts at the pager's current page with no offset, so it draws correctly before
        // any scroll happens.
        mPosition = viewPager.getCurrentItem();
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, before super runs, so that the listener
        // comes off the same tree it was added to.
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content is the curve's size plus its stroke.
        int width = curveWidth + (int) mPaint.getStrokeWidth() + getPaddingLeft() + getPaddingRight();
        // resolveSize uses this size for wrap_content, keeps an exact spec and caps it for
        // at_most. At density 2 with no padding the result is 32 + 4 = 36 wide and 8 + 4 = 12
        // high.
        int height = curveHeight + (int) mPaint.getStrokeWidth() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabLayout == null) {
            if (mTabSelected) {
                drawCurve(canvas, getWidth() / 2f);
            }
            return;
        }
        // While the pager moves from page p toward page p + 1, the curve moves from tab p - 1 to
        // tab p.
        View fromTab = getTabView(mPosition - 1);
        View toTab = getTabView(mPosition);
        if (fromTab == null) {
            // Leaving the fixed tab: the mark appears under the first tab once the pager moves.
            if (toTab != null && mPositionOffset > 0) {
                drawCurve(canvas, getTabCenterX(toTab));
            }
        } else if (toTab == null || mPositionOffset == 0) {
            drawCurve(canvas, getTabCenterX(fromTab));
        } else {
            float fromX = getTabCenterX(fromTab);
            // For example, with tab centres at 100 and 200 and an offset of 0.25, the curve centre
            // is 125.
            drawCurve(canvas, fromX + (getTabCenterX(toTab) - fromX) * mPositionOffset);
        }
    }

    private void drawCurve(Canvas canvas, float centerX) {
        // The control point lies 2 * curveHeight below top. A quadratic curve's midpoint is (P0 +
        // 2P1 + P2) / 4, so the lowest point is at top + curveHeight and the curve stays centred
        // in the view.
        float top = (getHeight() - curveHeight) / 2f;
        // The single Path is reset and reused on each draw instead of a new one being allocated.
        mPath.reset();
        mPath.moveTo(centerX - curveWidth / 2f, top);
        mPath.quadTo(centerX, top + curveHeight * 2, centerX + curveWidth / 2f, top);
        canvas.drawPath(mPath, mPaint);
    }

    @Nullable
    private View getTabView(int index) {
        // The TabLayout's first child is the strip that holds the tab views. An index past the
        // last tab makes getChildAt return null.
        if (index < 0 || mTabLayout.getChildCount() == 0) {
            return null;
        }
        return ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(index);
    }

    private float getTabCenterX(View tabView) {
        int[] tabLocation = new int[2];
        int[] location = new int[2];
        tabView.getLocationInWindow(tabLocation);
        getLocationInWindow(location);
        // Both locations are in window coordinates, so their difference is x relative to this view
        // and already includes the strip's scroll. A tab at 300 that is 80 wide, with this view at
        // 20, gives 320.
        return tabLocation[0] - location[0] + tabView.getWidth() / 2f;
    }
}
