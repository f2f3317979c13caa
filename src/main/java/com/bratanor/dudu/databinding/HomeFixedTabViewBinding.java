/*
 * Binds a home screen tab to a Tab bean and a selected flag. The tab is a FrameLayout holding a
 * CurveIndicatorView and a text label. Setters store the value, set one bit in mDirtyFlags and
 * schedule a rebind. executeBindings then passes the selection state to both the indicator and the
 * label, and the tab's name to the label, writing only what changed. inflate and bind build or
 * wrap the view tree for R.layout.home_fixed_tab_view.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class HomeFixedTabViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.bratanor.dudu.widget.CurveIndicatorView mboundView1;
    @NonNull
    public final android.widget.TextView text1;
    // variables
    @Nullable
    private boolean mIsTabSelected;
    @Nullable
    private com.bratanor.dudu.bean.Tab mFixedTab;

    public HomeFixedTabViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array positions: 0 is the root frame, 1 the indicator and 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.bratanor.dudu.widget.CurveIndicatorView) bindings[1];
        this.mboundView1.setTag(null);
        this.text1 = (android.widget.TextView) bindings[2];
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask tested in executeBindings, so this bit alone makes the
                // first pass write both the selection and the name.
                mDirtyFlags = 0x4L;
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
        if (BR.fixedTab == variableId) {
            setFixedTab((com.bratanor.dudu.bean.Tab) variable);
        }
        else if (BR.isTabSelected == variableId) {
            // The value is cast to Boolean and unboxed for the primitive setter, so it must be a
            // non-null Boolean; null fails with NullPointerException and any other type with
            // ClassCastException.
            setIsTabSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFixedTab(@Nullable com.bratanor.dudu.bean.Tab fixedTab) {
        this.mFixedTab = fixedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fixedTab);
        super.requestRebind();
    }

    public
    @Nullable
    com.bratanor.dudu.bean.Tab getFixedTab() {
        return mFixedTab;
    }
    public void setIsTabSelected(boolean isTabSelected) {
        this.mIsTabSelected = isTabSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTabSelected);
        super.requestRebind();
    }

    public
    boolean getIsTabSelected() {
        return mIsTabSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps setters that run during this pass
            // from losing their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bratanor.dudu.bean.Tab fixedTab = mFixedTab;
        boolean isTabSelected = mIsTabSelected;
        String fixedTabName = null;

        // Mask 0x5 is the fixedTab bit 0x1 plus the full-refresh bit 0x4; with a null tab,
        // fixedTabName stays null and is still passed to setText below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fixedTab != null) {
                    // read fixedTab.name
                    fixedTabName = fixedTab.getName();
                }
        }
        // Mask 0x6 is the isTabSelected bit 0x2 plus full refresh; setIsTabSelected(true) alone
        // gives flags 0x2, so this block runs and the name block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTabSelected(isTabSelected);
            // The indicator and the label receive the same flag in one block, so they cannot
            // disagree about the selection after a pass.
            com.bratanor.dudu.utils.DataBindingUtils.setSelected(this.text1, isTabSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text1, fixedTabName);
        }
    }

    @NonNull
    public static HomeFixedTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFixedTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_fixed_tab_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFixedTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFixedTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.home_fixed_tab_view, null, false), bindingComponent);
    }

    @NonNull
    public static HomeFixedTabViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFixedTabViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/home_fixed_tab_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFixedTabViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fixedTab
        flag 1 (0x2L): isTabSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
