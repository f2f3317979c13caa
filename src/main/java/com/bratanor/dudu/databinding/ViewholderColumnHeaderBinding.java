/*
 * Binds one Column to the viewholder_column_header layout, which holds a cover image, an icon and
 * a description text. setColumn or setVariable stores the column, sets a dirty bit under the
 * instance lock and requests a rebind; executeBindings later reads the cover and description and
 * applies them. Empty values hide views: an empty cover hides the image, and an empty description
 * hides both the icon and the text. No field of the column is observed, so edits inside it appear
 * only after setColumn or invalidateAll.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.Column;

public class ViewholderColumnHeaderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no views reached by id, all four slots are found by binding tag, and the constructor
     * clears the tag on each of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView cover;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private Column mColumn;
    /**
     * Bit 0x1 marks a new column and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderColumnHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the root, and slots 1 to 3 are the cover, the icon and the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cover = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[1];
        this.cover.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // Makes the first rebind run even if no column is ever set; that bind hides all three
        // child views.
        invalidateAll();
    }

    /**
     * Nothing here is observed, so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flags, and again after
            // each setColumn or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.column is this layout's id for the column variable. Other ids return false, and a value that
        // is not a Column throws ClassCastException.
        if (BR.column == variableId) {
            setColumn((Column) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views change only on the next executeBindings; a null column hides the cover, the icon and
     * the text there.
     */
    public void setColumn(@Nullable Column Column) {
        this.mColumn = Column;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.column);
        super.requestRebind();
    }
    @Nullable
    public Column getColumn() {
        return mColumn;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setColumn that arrives during binding
            // schedule a new pass with fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit rebinds all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            final java.lang.String columnCover = ((mColumn != null) ? mColumn.getCover() : null);
            final java.lang.String columnDescription = ((mColumn != null) ? mColumn.getDescription() : null);
            // TextUtils.isEmpty treats null and the empty string alike, so a missing column, a
            // null cover and an empty cover all hide the image.
            final boolean columnCoverIsEmpty = TextUtils.isEmpty(columnCover);
            final boolean columnDescriptionIsEmpty = TextUtils.isEmpty(columnDescription);
            final int columnCoverIsEmptyViewGONEViewVISIBLE = (columnCoverIsEmpty) ? View.GONE : View.VISIBLE;

            // One visibility value drives both the icon and the text, so the icon never shows
            // without a description. Example: an empty description with a non-empty cover leaves
            // only the cover visible.
            final int columnDescriptionIsEmptyViewGONEViewVISIBLE = (columnDescriptionIsEmpty) ? View.GONE : View.VISIBLE;

            this.cover.setVisibility(columnCoverIsEmptyViewGONEViewVISIBLE);
            // The URL is passed even when the view is GONE, null included.
            this.cover.setImageUrl(columnCover);
            this.icon.setVisibility(columnDescriptionIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, columnDescription);
            this.textView.setVisibility(columnDescriptionIsEmptyViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static ViewholderColumnHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderColumnHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_column_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderColumnHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root in bind.
        return bind(inflater.inflate(R.layout.viewholder_column_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderColumnHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderColumnHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or no tag, throws
        // RuntimeException.
        if (!"layout/viewholder_column_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderColumnHeaderBinding(bindingComponent, view);
    }
}
