/*
 * Supplies data-binding adapters so that layout XML can bind expressions to TabLayout indicator
 * and text colors, selection state, bold typeface, image resources, and to size, margin and
 * ConstraintLayout constraint fields. Generated binding code calls each static adapter with the
 * view and the bound value. The size, margin and constraint adapters write straight into the
 * view's existing LayoutParams object and call neither setLayoutParams nor requestLayout, so a
 * change takes effect when the view is next laid out.
 */
package com.bratanor.dudu.utils;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltara.viewmodule.networkimageview.NetworkImageView;

public final class DataBindingUtils {

    @BindingAdapter("tabIndicatorHeight")
    public static void setTabIndicatorHeight(TabLayout view, float indicatorHeight) {
        // The int cast drops any fractional pixel, e.g. 3.5 becomes 3.
        view.setSelectedTabIndicatorHeight((int) indicatorHeight);
    }

    @BindingAdapter("tabSelectedTextColor")
    public static void setTabSelectedTextColor(TabLayout view, @ColorInt int selectedTabTextColor) {
        // The current default color stays as the unselected color and only the selected color
        // changes. If no text colors are set, nothing happens.
        ColorStateList tabTextColors = view.getTabTextColors();
        if (tabTextColors != null) {
            view.setTabTextColors(tabTextColors.getDefaultColor(), selectedTabTextColor);
        }
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean value) {
        // Forwards to View.setSelected, which drives state_selected in selectors and drawables.
        view.setSelected(value);
    }

    @BindingAdapter("android:layout_width")
    public static void setWidth(View view, float width) {
        // The float is truncated before it is stored, e.g. 48.9 becomes a width of 48 pixels.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = (int) width;
    }

    @BindingAdapter("android:layout_height")
    public static void setHeight(View view, float height) {
        // Same in-place write as the width adapter, applied to height.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.height = (int) height;
    }

    @BindingAdapter("android:textStyle")
    public static void setTextStyle(TextView textView, boolean isBold) {
        // true picks the default bold typeface and false the plain default. Other styles such as
        // italic are never applied here.
        textView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @BindingAdapter("layout_constraintLeft_toLeftOf")
    public static void setLayoutConstraintLeftToLeftOf(View view,@IdRes int id) {
        // Applies only when the params are ConstraintLayout.LayoutParams, i.e. the parent is a
        // ConstraintLayout. For any other parent the bound id is ignored without error.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.leftToLeft = id;
        }

    }
    @BindingAdapter("layout_constraintBottom_toTopOf")
    public static void setLayoutConstraintBottomToTopOf(View view,@IdRes int id) {
        // Same guard: constrains this view's bottom to the top of the view with the given id.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.bottomToTop = id;
        }

    }
    @BindingAdapter("layout_constraintBaseline_toBaselineOf")
    public static void setLayoutConstraintBaselineToBaselineOf(View view,@IdRes int id) {
        // Same guard: aligns this view's text baseline with that of the view with the given id.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.baselineToBaseline = id;
        }

    }
    @BindingAdapter("layout_constraintBottom_toBottomOf")
    public static void setLayoutConstraintBottomToBottomOf(View view,@IdRes int id) {
        // Same guard: constrains the bottom edges of the two views together.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.bottomToBottom = id;
        }

    }
    @BindingAdapter("layout_constraintTop_toTopOf")
    public static void setLayoutConstraintTopToTopOf(View view,@IdRes int id) {
        // Same guard: constrains the top edges of the two views together.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.topToTop = id;
        }

    }
    @BindingAdapter("layout_constraintTop_toBottomOf")
    public static void setLayoutConstraintTopToBottomOf(View view,@IdRes int id) {
        // Same guard: places this view's top against the bottom of the target view.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.topToBottom = id;
        }

    }
    @BindingAdapter("layout_constraintStart_toEndOf")
    public static void setLayoutConstraintStartToEndOf(View view,@IdRes int id) {
        // Same guard: places this view's start edge against the target's end, which follows layout
        // direction.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.startToEnd = id;
        }

    }
    @BindingAdapter("layout_constraintStart_toStartOf")
    public static void setLayoutConstraintStartToStartOf(View view,@IdRes int id) {
        // Same guard: aligns the start edges, which follow layout direction.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.startToStart = id;
        }

    }
    @BindingAdapter("layout_constraintEnd_toStartOf")
    public static void setLayoutConstraintEndToStartOf(View view,@IdRes int id) {
        // Same guard: places this view's end against the target's start.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.endToStart = id;
        }

    }
    @BindingAdapter("layout_constraintEnd_toEndOf")
    public static void setLayoutConstraintEndToEndOf(View view,@IdRes int id) {
        // Same guard: aligns the end edges of the two views.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lps.endToEnd = id;
        }

    }
    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view,float topMargin){
        // Margins are written only when the params support margins. Otherwise the bound value is
        // dropped.
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lps = (MarginLayoutParams) view.getLayoutParams();
            lps.topMargin = (int)topMargin;
        }
    }
    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View view,float leftMargin){
        // Same guard and truncation as the top margin, for the left margin.
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lps = (MarginLayoutParams) view.getLayoutParams();
            lps.leftMargin = (int)leftMargin;
        }
    }
    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view,float bottomMargin){
        // Same guard and truncation, for the bottom margin.
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lps = (MarginLayoutParams) view.getLayoutParams();
            lps.bottomMargin = (int)bottomMargin;
        }
    }
    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View view,float rightMargin){
        // Same guard and truncation, for the right margin.
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lps = (MarginLayoutParams) view.getLayoutParams();
            lps.rightMargin = (int)rightMargin;
        }
    }
    @BindingAdapter("android:src")
    public static void setImageSrc(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }
    @BindingAdapter("imageResource")
    public static void setImageResource(NetworkImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

}
