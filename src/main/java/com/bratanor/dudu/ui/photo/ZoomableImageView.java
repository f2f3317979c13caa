/*
 * A network image view for a photo page in which a GestureDetector handles every touch. A
 * confirmed single tap goes to the tap listener. A double tap switches between normal size and 2x
 * scale around the tapped point, by scaling the view itself. setPlaceDrawable shows a drawable
 * right away and keeps it as the Glide placeholder for later setImageUrl calls.
 */
package com.bratanor.dudu.ui.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.peltara.viewmodule.networkimageview.NetworkImageView;

/**
 * Photo page: shows the place drawable until the photo has loaded, reports single taps and zooms
 * in on a double tap (a second double tap zooms back out).
 */
public class ZoomableImageView extends NetworkImageView {
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Drawable placeDrawable;
    private OnViewTapListener onViewTapListener;
    private final GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown must return true; otherwise the detector gets no further events of the
                // gesture and never detects a tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is reported only after the double-tap timeout passes with no second
                // tap.
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(ZoomableImageView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 counts as zoomed in. At 2 a double tap resets the scale to 1;
                // at 1 it zooms to 2.
                if (getScaleX() > 1f) {
                    setScaleX(1f);
                    setScaleY(1f);
                } else {
                    // The pivot is set in view coordinates at the tap, so the tapped point stays
                    // in place while the view scales.
                    setPivotX(e.getX());
                    setPivotY(e.getY());
                    setScaleX(DOUBLE_TAP_SCALE);
                    setScaleY(DOUBLE_TAP_SCALE);
                }
                return true;
            }
        });
    }

    public void setPlaceDrawable(Drawable placeDrawable) {
        this.placeDrawable = placeDrawable;
        setImageDrawable(placeDrawable);
    }

    @Override
    public void setImageUrl(String url) {
        // placeDrawable is read at each call, so it should be set before the URL; otherwise the
        // placeholder is null.
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(placeDrawable)).into(this);
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is not called, so the view's normal click handling never runs.
        return gestureDetector.onTouchEvent(event);
    }
}
