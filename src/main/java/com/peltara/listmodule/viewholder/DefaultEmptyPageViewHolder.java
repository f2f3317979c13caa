/*
 * Empty-page holder with a message, an image and a hint. Every Context constructor inflates the
 * empty-page layout without attaching it to the parent, then delegates to the View constructor,
 * which looks up the three child views. The fullest constructor then applies the text, image and
 * hint through the public setters. Those setters can be called again later to change the content.
 */
package com.peltara.listmodule.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltara.listmodule.R;
import com.peltara.listmodule.databinding.ViewholderListEmptyPageBinding;

/**
 * 空页面ViewHolder
 */
public class DefaultEmptyPageViewHolder extends BaseViewHolder<ViewholderListEmptyPageBinding> {

    private TextView emptyTextView;
    private ImageView emptyImageView;
    private TextView hintTextView;

    public DefaultEmptyPageViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.viewholder_list_empty_page, parent, false));
    }

    /**
     * Passes drawable id 0 on to the fuller constructors.
     */
    public DefaultEmptyPageViewHolder(Context context, ViewGroup parent, String emptyText) {
        this(context, parent, emptyText, 0);
    }

    public DefaultEmptyPageViewHolder(Context context, ViewGroup parent, String emptyText, @DrawableRes int drawableId) {
        // Passes an empty hint, which setEmptyHintText ignores, so the layout's own hint text
        // stays.
        this(context, parent, emptyText, drawableId, "");
    }

    public DefaultEmptyPageViewHolder(Context context, ViewGroup parent, String emptyText, @DrawableRes int drawableId, String hintText) {
        this(LayoutInflater.from(context).inflate(R.layout.viewholder_list_empty_page, parent, false));
        setEmptyText(emptyText);
        setEmptyImage(drawableId);
        setEmptyHintText(hintText);
    }

    public DefaultEmptyPageViewHolder(View itemView) {
        super(itemView);
        emptyTextView = itemView.findViewById(R.id.empty_tv);
        emptyImageView = itemView.findViewById(R.id.empty_iv);
        hintTextView = itemView.findViewById(R.id.hint_tv);
    }


    /**
     * A null or empty string leaves the text from the layout unchanged.
     */
    public void setEmptyText(String emptyText) {
        if (!TextUtils.isEmpty(emptyText)) {
            emptyTextView.setText(emptyText);
        }
    }

    public void setEmptyHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            hintTextView.setText(hintText);
        }
    }

    /**
     * A missing resource, such as id 0, makes getDrawable throw NotFoundException. The exception
     * is caught, so the image view keeps its current state.
     */
    public void setEmptyImage(@DrawableRes int drawableId) {
        try {
            Drawable drawable = getResources().getDrawable(drawableId);
            setEmptyImage(drawable);
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Null sets the view to GONE, so it takes no space. A non-null drawable is set without
     * touching visibility.
     */
    public void setEmptyImage(@Nullable Drawable drawable) {
        if (drawable == null) {
            emptyImageView.setVisibility(View.GONE);
        } else {
            emptyImageView.setImageDrawable(drawable);
        }
    }
}
