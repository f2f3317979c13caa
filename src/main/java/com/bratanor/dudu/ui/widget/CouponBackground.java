/*
 * Coupon card background that picks a colored or gray drawable by its overdue state. On top of
 * that drawable it paints white circles: two notches on each side edge and a vertical dotted line
 * of five dots at three fifths of the width. A ViewGroup skips onDraw while it has no background,
 * so the circles appear only once a background is set, for example through setOverdue or the
 * layout XML.
 */
package com.bratanor.dudu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.bratanor.dudu.R;

public class CouponBackground extends ConstraintLayout {
    private Paint mPaint = new Paint();
    private boolean overdue;

    public CouponBackground(Context context) {
        this(context, null);
    }

    public CouponBackground(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(context.getResources().getColor(R.color.white));
    }

    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
        // Setting a background also makes the framework call onDraw, which paints the notches and
        // dots.
        setBackgroundResource(overdue ? R.drawable.big_coupon_bg_gray : R.drawable.big_coupon_bg);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = this.getWidth();

        // The circles are centered on x = 0 and x = width, so only their inner halves show, as
        // notches. At density 2, r = 7 × 2 + 0.5 = 14.5 px.
        float r = dip2px(getContext(), 7);
        canvas.drawCircle(0, dip2px(getContext(), 19), r, mPaint);
        canvas.drawCircle(0, dip2px(getContext(), 41), r, mPaint);
        canvas.drawCircle(width, dip2px(getContext(), 19), r, mPaint);
        canvas.drawCircle(width, dip2px(getContext(), 41), r, mPaint);

        // For a width of 500 px, the dots sit at x = 300. They start 14 dp down and are spaced 8
        // dp apart, so the five dots span 32 dp.
        float x = (float) (width / 5.0 * 3);
        float y = dip2px(getContext(), 14);
        float distance = dip2px(getContext(), 8);
        float radius = dip2px(getContext(), 1);
        mPaint.setStrokeWidth(3);
        for (int i = 0; i < 5; i++) {
            canvas.drawCircle(x, y + i * distance, radius, mPaint);
        }
    }

    /**
     * The 0.5 is added as if for rounding, but the sum is returned as a float without truncation.
     * With a null context the dp value comes back unscaled.
     */
    private float dip2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
