/*
 * Draws a three-bar menu icon in white strokes whose bars grow from a short stub to the full width
 * as startAnimator drives progress from 0 to 1. The inherited setProgress is overridden to do
 * nothing, so only that animation changes what draw() paints.
 */
package com.bratanor.dudu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.animation.AnticipateOvershootInterpolator;

import com.bratanor.dudu.base.application.MainApplication;

public class DdDrawerArrowDrawable extends DrawerArrowDrawable {

    private Paint mPaint = new Paint();
    private final Path mPath = new Path();
    /**
     * Minimum bar length: 2 dp converted to pixels with the application's density, so the bars
     * never shrink to nothing.
     */
    private final float DEFAULT_WIDTH = dip2px(MainApplication.instance(), 2);
    private float progress;


    public DdDrawerArrowDrawable(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2);
    }

    public void startAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        // The anticipate-overshoot curve dips below 0 and then passes 1 before settling. Over the
        // 2000 ms, the bars first sit at their minimum length, then briefly reach past the bounds'
        // width.
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });

        valueAnimator.start();
    }

    @Override
    public void setProgress(float progress) {
        // Progress is driven only by startAnimator()
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();
        // The top and bottom bars sit one third of the height above and below the centre; for 48
        // px bounds that is 16 px each way.
        float topBottomBarOffset = height / 3;
        // For example, width 60 and progress 0.5 give 30 px outer bars and a 24 px middle bar
        // (four fifths). At progress 0 or below, the bars fall back to DEFAULT_WIDTH.
        float pathWidth = progress * width > DEFAULT_WIDTH ? width * progress : DEFAULT_WIDTH;

        mPath.rewind();
        //middle bar
        mPath.moveTo(0, bounds.centerY());
        mPath.lineTo(4 * pathWidth / 5, bounds.centerY());
        //top bar
        mPath.moveTo(0, bounds.centerY() - topBottomBarOffset);
        mPath.lineTo(pathWidth, bounds.centerY() - topBottomBarOffset);
        //bottom bar
        mPath.moveTo(0, bounds.centerY() + topBottomBarOffset);
        mPath.lineTo(pathWidth, bounds.centerY() + topBottomBarOffset);
        mPath.close();

        canvas.save();
        canvas.drawPath(mPath, mPaint);
        canvas.restore();

    }

    /**
     * Rounds to the nearest pixel: 2 dp at density 3 gives 6.5, truncated to 6. With no context,
     * the dp value is returned unscaled.
     */
    private int dip2px(Context context, float dipValue) {
        if (context == null) {
            return (int) dipValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
