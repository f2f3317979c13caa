/*
 * Auto scrolling is one runnable posted on this view's own message queue every 3000 ms. Starting
 * and stopping only post or remove that runnable, and the touch and attach callbacks only call
 * those two helpers. Paging by touch is cut off separately, in the intercept and touch handlers.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose paging by touch can be turned off and which can turn to the next page on its
 * own. Auto scrolling pauses while the pager is touched and while it is off the window.
 */
public class MyViewPager extends ViewPager {
    private static final long AUTO_SCROLL_INTERVAL = 3000;

    private boolean pagingEnabled = true;
    private boolean autoScrolling;

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // On the last page nothing moves, but the runnable still reposts itself: with 5 pages
            // and current item 4 it just tries again 3000 ms later.
            if (adapter != null && getCurrentItem() + 1 < adapter.getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setAutoScrolling(boolean autoScrolling) {
        this.autoScrolling = autoScrolling;
        // Removing first keeps a second call with true from queuing a second copy; with false,
        // start posts nothing, so auto scrolling ends.
        stopAutoScroll();
        startAutoScroll();
    }

    private void startAutoScroll() {
        if (autoScrolling && isAttachedToWindow()) {
            postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
        }
    }

    private void stopAutoScroll() {
        removeCallbacks(autoScrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down cancels the pending page turn so the page cannot move under the
                // user.
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release restarts the full 3000 ms wait rather than resuming the old countdown.
                stopAutoScroll();
                startAutoScroll();
                break;
        }
        // Events are always passed on, so children still get touches while paging is disabled.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging disabled super is never asked, so the pager never claims a drag.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
