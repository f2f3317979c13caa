/*
 * Binds a TextView root to one variable, tab, of type Tab, and shows the tab's name as the text.
 * setTab, or setVariable with BR.tab, stores the tab, sets dirty bit 0x1L, notifies listeners of
 * the property change and requests a rebind. invalidateAll instead sets bit 0x2L. executeBindings
 * takes and clears both bits under the lock, and if either bit was set, it reads the name from the
 * stored tab and writes it into the root. A null tab writes null text.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.BR;

public class ViewHolderSlidetabBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root TextView is the only bound view, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private com.bratanor.dudu.bean.Tab mTab;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): null
    flag mapping end*/

    public ViewHolderSlidetabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L means rebind everything, and it is distinct from bit 0x1L, which setTab
                // uses. Either bit makes executeBindings refresh the text.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and changes nothing. A non-Tab object throws
        // ClassCastException at the cast.
        if (BR.tab == variableId) {
            setTab((com.bratanor.dudu.bean.Tab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTab(@Nullable com.bratanor.dudu.bean.Tab Tab) {
        this.mTab = Tab;
        synchronized(this) {
            // The bit is ORed so that a pending 0x2L from invalidateAll is kept: 0x2L | 0x1L =
            // 0x3L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tab);
        // A rebind is requested even when the same tab is set again, so the name is always re-read
        // on the next pass.
        super.requestRebind();
    }
    @Nullable
    public com.bratanor.dudu.bean.Tab getTab() {
        return mTab;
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
            // Taking and zeroing the flags together means a setTab that runs after this point sets
            // its bit for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bratanor.dudu.bean.Tab tab = mTab;
        java.lang.String tabName = null;

        // 0x3L covers both bits. After only setTab, 0x1L & 0x3L = 0x1L; after only invalidateAll,
        // 0x2L & 0x3L = 0x2L; each is non-zero, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tab != null) {
                    // read tab.name
                    tabName = tab.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tabName stays null when tab is null, so the text view is given null and not an old
            // name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tabName);
        }
    }

    @NonNull
    public static ViewHolderSlidetabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor casts the root to TextView.
        if (!"layout/view_holder_slidetab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderSlidetabBinding(bindingComponent, view);
    }
}
