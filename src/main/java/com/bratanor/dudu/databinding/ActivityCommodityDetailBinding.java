/*
 * Holds typed references to the views of the commodity detail layout. The constructor has
 * mapBindings walk the inflated tree once and fill an array in which each view's slot comes from
 * sViewsWithIds, with the root in slot 0, then casts each slot into a field. No layout variables
 * or observed fields exist, so the dirty flag only records that a first pass is pending and
 * executeBindings merely clears it.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.R;

public class ActivityCommodityDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot: R.id.recycler_view goes to slot 2, so the constructor casts
        // bindings[2] to RecyclerView. Slots must stay below the array size of 11 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back_ib, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.select_radio_group, 6);
        sViewsWithIds.put(R.id.commodity_radio_btn, 7);
        sViewsWithIds.put(R.id.info_radio_btn, 8);
        sViewsWithIds.put(R.id.commodity_wave, 9);
        sViewsWithIds.put(R.id.info_wave, 10);
    }
    // views
    @NonNull
    public final android.widget.RadioButton commodityRadioBtn;
    @NonNull
    public final android.view.View commodityWave;
    @NonNull
    public final android.widget.RadioButton infoRadioBtn;
    @NonNull
    public final android.view.View infoWave;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RadioGroup selectRadioGroup;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageButton toolbarBackIb;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityCommodityDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root slot plus the ten ids above; a view of a different type at one of these
        // ids makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.commodityRadioBtn = (android.widget.RadioButton) bindings[7];
        this.commodityWave = (android.view.View) bindings[9];
        this.infoRadioBtn = (android.widget.RadioButton) bindings[8];
        this.infoWave = (android.view.View) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, which is why bind has to check that tag
        // before it constructs a binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.selectRadioGroup = (android.widget.RadioGroup) bindings[6];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarBackIb = (android.widget.ImageButton) bindings[4];
        this.toolbarTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has and stands for a full rebind.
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
            // No variables are declared, so nothing is stored and true is returned for any id.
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
    public static ActivityCommodityDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other view throws, and the message
        // shows the tag it does carry.
        if (!"layout/activity_commodity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommodityDetailBinding(bindingComponent, view);
    }
}
