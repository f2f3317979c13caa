/*
 * Loading indicator of three filled dots that pulse in size. Construction sets the radius, spacing
 * and paint, builds one repeating scale animator per dot and starts them. Each animator writes its
 * dot's scale into mScaleFloat and asks for a redraw, and onDraw paints the dots centred at those
 * scales. stop ends the animators and hides the view, and detaching from the window calls it.
 */
package com.bratanor.dudu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.bratanor.dudu.R;

/**
 * 跳动三圆点的加载动画
 */
public class ScaleLoadingView extends View {

    private final static float MAX_SCALE = 1.2f;
    private final static float MIN_SCALE = 0.2f;
    private final static int DURATION = 700;
    /**
     * One start delay per dot, and the array's length also sets the dot count. The middle dot
     * starts at once and the outer two start half a cycle (350 of 700 ms) later, so they swell
     * while it shrinks.
     */
    private final static int[] DELAYS = {350, 0, 350};
    private ValueAnimator mAnimators[];

    /*
    * 小圆点的半径
    * */
    private int circle_radius;
    /*
    * 小圆点间距
    * */
    private int circle_space;
    /*
    * 画笔
    * */
    private Paint mPaint;
    /*
    * 是否正在加载
    * */
    private boolean mIsLoading = false;

    /**
     * Current scale of each dot, written by the animators and read in drawCircleView; it starts at
     * 1 so the first frame draws full-size dots.
     */
    private Float mScaleFloat[] = {1.0f, 1.0f, 1.0f};

    public ScaleLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
        initAnimations();
        start();
    }

    public ScaleLoadingView(Context context) {
        this(context, null);
    }

    public ScaleLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initData() {
        //初始化圆点半径为4dp
        circle_radius = dip2px(getContext(), 4.0f);
        //初始化圆的间距为4倍的半径
        circle_space = circle_radius * 4;
        mPaint = new Paint();
        mAnimators = new ValueAnimator[DELAYS.length];
    }

    private void initView() {
        mPaint.setColor(getResources().getColor(R.color.color_ff5252));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    /*
     * 初始化动画
     * */
    private void initAnimations() {
        for (int i = 0; i < mAnimators.length; i++) {
            final int index = i;
            // Each cycle goes from 1.2 down to 0.2 and back to 1.2, repeating without end.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(MAX_SCALE, MIN_SCALE, MAX_SCALE);
            scaleAnim.setDuration(DURATION);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(DELAYS[i]);
            scaleAnim.addUpdateListener(
                    animation -> {
                        mScaleFloat[index] = (float) animation.getAnimatedValue();
                        // postInvalidate rather than invalidate, so the redraw request works from
                        // any thread.
                        postInvalidate();
                    }
            );
            mAnimators[i] = scaleAnim;
        }
    }

    private int dip2px(Context context, float dipValue) {
        if (context == null) {
            return (int) dipValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the radius is 8 px and the spacing 32 px, giving a minimum of 3 × 48 = 144
        // px wide and 16 + 64 = 80 px tall. resolveSizeAndState lets the parent's measure spec
        // override these.
        int minWidth = mAnimators.length * (circle_radius * 2 + circle_space);
        int minHeight = circle_radius * 2 + circle_space * 2;
        int dw = resolveSizeAndState(minWidth, widthMeasureSpec, 0);
        int dh = resolveSizeAndState(minHeight, heightMeasureSpec, 0);
        setMeasuredDimension(dw, dh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircleView(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * 绘制圆点
     */
    private void drawCircleView(Canvas canvas) {
        int centerY = getHeight() / 2;
        // The first dot's centre is one step (diameter plus spacing) left of the middle, so with
        // three dots the middle one sits at the view's centre. At width 200 and density 2 the
        // centres fall at 52, 100 and 148.
        float start_x = (getWidth() / 2) - (circle_radius * 2 + circle_space);
        float start_y = centerY;
        for (int i = 0; i < mAnimators.length; i++) {
            canvas.save();
            float tranX = start_x + circle_radius * 2 * i + (circle_space * i);
            canvas.translate(tranX, start_y);
            // Scaling after the translate shrinks each dot about its own centre rather than about
            // the canvas origin.
            canvas.scale(mScaleFloat[i], mScaleFloat[i]);
            canvas.drawCircle(0, 0, circle_radius, mPaint);
            canvas.restore();
        }
    }

    private void startAnimation() {
        if (!mIsLoading) {
            for (ValueAnimator anim : mAnimators) {
                anim.start();
            }
            mIsLoading = true;
        }

    }

    private void stopAnimation() {
        if (mAnimators != null && mAnimators.length != 0) {
            for (ValueAnimator anim : mAnimators) {
                // end() moves each animator to its final value and stops it.
                anim.end();
            }
            mIsLoading = false;
        }
    }

    /**
     * Calling start while the dots are already running does nothing; after stop, it restarts the
     * animators and shows the view again.
     */
    public void start() {
        if (!mIsLoading) {
            startAnimation();
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides with GONE, so the view also gives up its layout space.
     */
    public void stop() {
        if (mIsLoading) {
            stopAnimation();
            setVisibility(View.GONE);
        }
    }
}
