/*
 * A plain View subclass with only the XML inflation constructor; it adds no drawing and no
 * behaviour of its own.
 */
package com.bratanor.dudu.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The button OnLikeListener reports on.
 */
public class LikeButton extends View {
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
