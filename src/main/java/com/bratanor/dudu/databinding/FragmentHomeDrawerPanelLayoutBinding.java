/*
 * Exposes the home drawer panel's views (a recycler view, two text items and two dividers) as
 * fields, with no variables or expressions to bind. The static id table lets mapBindings place
 * those views in fixed array slots by their ids. The constructor then reads the views back from
 * those slots and schedules one pass. executeBindings only clears the dirty bit, so a rebind
 * changes no view. The static inflate and bind methods create instances, and bind rejects a root
 * whose tag does not name this layout.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.R;

public class FragmentHomeDrawerPanelLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array, with slot 0 reserved for the
        // root; for example R.id.my_collect goes to slot 4 and becomes myCollect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.self_center, 2);
        sViewsWithIds.put(R.id.divide_v, 3);
        sViewsWithIds.put(R.id.my_collect, 4);
        sViewsWithIds.put(R.id.divide_h, 5);
    }
    // views
    @NonNull
    public final android.view.View divideH;
    @NonNull
    public final android.view.View divideV;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView myCollect;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView selfCenter;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public FragmentHomeDrawerPanelLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five id-mapped views. Only the root's tag is cleared,
        // since the other views were found by id rather than by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divideH = (android.view.View) bindings[5];
        this.divideV = (android.view.View) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myCollect = (android.widget.TextView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.selfCenter = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag this binding defines, so setting it is enough to mark the whole layout
     * for a pass.
     */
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

    /**
     * No variables exist here, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
    public static FragmentHomeDrawerPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeDrawerPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHomeDrawerPanelLayoutBinding>inflate(inflater, R.layout.fragment_home_drawer_panel_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeDrawerPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeDrawerPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_home_drawer_panel_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeDrawerPanelLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeDrawerPanelLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // that includes the tag found.
        if (!"layout/fragment_home_drawer_panel_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeDrawerPanelLayoutBinding(bindingComponent, view);
    }
}
