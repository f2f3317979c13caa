/*
 * Binds a LinearLayout root holding two ImageViews with ids, exposed as icon and close, and holds
 * one variable, guide, of type ImageLink. The constructor maps three slots using the id table,
 * clears the root's tag and schedules a rebind. A caller supplies guide either by id through
 * setVariable or directly through setGuide, and getGuide returns it. executeBindings only consumes
 * and clears the dirty flags, so the stored guide is never written into either image.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class HomeGuideLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // icon lands in slot 1 and close in slot 2; the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.close, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.bratanor.dudu.bean.ImageLink mGuide;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public HomeGuideLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 3 covers the root and both id'd views; it must grow if another id is
        // added to the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.close = (android.widget.ImageView) bindings[2];
        this.icon = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null variable passes the cast and is stored as null. An object that is not an
        // ImageLink throws ClassCastException. Any other id leaves everything untouched and
        // returns false.
        if (BR.guide == variableId) {
            setGuide((com.bratanor.dudu.bean.ImageLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // no view reads guide: the setter only stores it
    public void setGuide(@Nullable com.bratanor.dudu.bean.ImageLink Guide) {
        this.mGuide = Guide;
    }
    /**
     * Returns whatever was stored last, and null until guide has been set.
     */
    @Nullable
    public com.bratanor.dudu.bean.ImageLink getGuide() {
        return mGuide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeGuideLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind is the checked entry point: only a view tagged for this layout gets a binding.
        if (!"layout/home_guide_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGuideLayoutBinding(bindingComponent, view);
    }
}
