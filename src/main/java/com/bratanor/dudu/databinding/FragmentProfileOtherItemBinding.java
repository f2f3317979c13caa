/*
 * Binds a profile row to four variables: a click listener, a primary title, a secondary title and
 * an indicator drawable. The row is a LinearLayout holding an image and two text views. Each
 * setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears those bits under the instance lock and writes only the changed values
 * into the views. The static inflate and bind methods build the row from
 * R.layout.fragment_profile_other_item or wrap an existing root, and the constructor marks
 * everything dirty so the first pass fills every view.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class FragmentProfileOtherItemBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing nested to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by ID alone; all four bound views come from the tagged
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private String mPrimaryTitle;
    @Nullable
    private String mSecondaryTitle;
    @Nullable
    private android.graphics.drawable.Drawable mIndicator;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public FragmentProfileOtherItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the four tagged views into an array indexed by binding position: 0 is the row, 1
        // the image, 2 the primary text and 3 the secondary text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes every view even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it is enough, because 0x10 is part of every
                // mask tested in executeBindings and so forces all four view updates.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll recorded a change that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the value was
        // ignored; a value of the wrong type for a known id fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.primaryTitle == variableId) {
            setPrimaryTitle((String) variable);
        }
        else if (BR.secondaryTitle == variableId) {
            setSecondaryTitle((String) variable);
        }
        else if (BR.indicator == variableId) {
            setIndicator((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The field is written before its dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // requestRebind schedules executeBindings instead of updating the view at once, so several
        // setters in a row collapse into one pass.
        super.requestRebind();
    }

    public
    @Nullable
    android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setPrimaryTitle(@Nullable String primaryTitle) {
        this.mPrimaryTitle = primaryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryTitle);
        super.requestRebind();
    }

    public
    @Nullable
    String getPrimaryTitle() {
        return mPrimaryTitle;
    }
    public void setSecondaryTitle(@Nullable String secondaryTitle) {
        this.mSecondaryTitle = secondaryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryTitle);
        super.requestRebind();
    }

    public
    @Nullable
    String getSecondaryTitle() {
        return mSecondaryTitle;
    }
    public void setIndicator(@Nullable android.graphics.drawable.Drawable indicator) {
        this.mIndicator = indicator;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.indicator);
        super.requestRebind();
    }

    public
    @Nullable
    android.graphics.drawable.Drawable getIndicator() {
        return mIndicator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets a fresh bit and triggers a later pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        String primaryTitle = mPrimaryTitle;
        int mboundView3Visibility = 0;
        String secondaryTitle = mSecondaryTitle;
        android.graphics.drawable.Drawable indicator = mIndicator;
        boolean secondaryTitleIsEmpty = false;

        // Mask 0x14 is the secondaryTitle bit 0x4 plus the full-refresh bit 0x10; after
        // setPrimaryTitle alone the flags are 0x2, so this block is skipped. When it runs, a null
        // or empty secondaryTitle gives GONE and a text such as "Edit" gives VISIBLE, so an absent
        // subtitle takes no space in the row.
        if ((dirtyFlags & 0x14L) != 0) {
            // read TextUtils.isEmpty(secondaryTitle)
            secondaryTitleIsEmpty = android.text.TextUtils.isEmpty(secondaryTitle);
            if((dirtyFlags & 0x14L) != 0) {
                if(secondaryTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read TextUtils.isEmpty(secondaryTitle) ? View.GONE : View.VISIBLE
                mboundView3Visibility = ((secondaryTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11 is the listener bit plus full refresh; the listener goes on the whole row,
            // and a null listener leaves the row with none.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is the indicator bit 0x8 plus full refresh; the drawable, null included,
            // is passed straight to the image view.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, indicator);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 combines the primaryTitle bit 0x2 with full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, primaryTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Text and visibility are written in the same block, so the view never shows a new
            // subtitle with a visibility computed for an older one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secondaryTitle);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }

    @NonNull
    public static FragmentProfileOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_other_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_profile_other_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileOtherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileOtherItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, which rejects a view inflated from
        // another layout; any other tag, null included, throws.
        if (!"layout/fragment_profile_other_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileOtherItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): primaryTitle
        flag 2 (0x4L): secondaryTitle
        flag 3 (0x8L): indicator
        flag 4 (0x10L): null
        flag 5 (0x20L): secondaryTitle is not empty
        flag 6 (0x40L): secondaryTitle is empty
    flag mapping end*/
}
