/*
 * Binds the commodity banner layout, a ConstraintLayout root whose MyViewPager and TextView are
 * exposed as viewPager and indicator. An instance can be created in two ways. inflate hands the
 * layout resource to DataBindingUtil with the default component, and bind wraps an
 * already-inflated view once its tag matches. The constructor maps the views, records the binding
 * on the root and marks the first bind pass as due. That pass binds nothing, since the layout
 * declares no variables.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.R;

public class CommodityBannerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers chosen here decide the indexes read in the constructor: viewPager at 1
        // and indicator at 2.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView indicator;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v4.view.MyViewPager viewPager;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public CommodityBannerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root plus the two id-bearing views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.indicator = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Slot 0 is the root; its layout tag is cleared once the mapping is done.
        this.mboundView0.setTag(null);
        this.viewPager = (android.support.v4.view.MyViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1; executeBindings later resets the flags to 0.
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
        // Every id returns true, because this layout has no variables to assign.
        boolean variableSet = true;
            return variableSet;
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
    public static CommodityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot and root are passed through unchanged; with a null root the view is
        // inflated without a parent.
        return android.databinding.DataBindingUtil.<CommodityBannerBinding>inflate(inflater, R.layout.commodity_banner, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommodityBannerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wrapping a view whose tag names another layout throws here, before any cast in the
        // constructor can fail.
        if (!"layout/commodity_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityBannerBinding(bindingComponent, view);
    }
}
