/*
 * Binding for the search layout, exposing the search bar, the history block with its remove icon
 * and grid, and the hot words grid. mapBindings puts the root in slot 0 and each id at the slot
 * sViewsWithIds gives it, 1 through 5. The constructor casts each slot to its view type, including
 * two HotWordsGridLayout fields and a SearchBar. No expressions are bound, so a binding pass only
 * resets the dirty flag.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.R;

public class ActivitySearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.history_gridlayout maps to 4, so bindings[4] becomes
        // historyGridlayout.
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.history_layout, 2);
        sViewsWithIds.put(R.id.remove_history_iv, 3);
        sViewsWithIds.put(R.id.history_gridlayout, 4);
        sViewsWithIds.put(R.id.hotwords_gridlayout, 5);
    }
    // views
    @NonNull
    public final com.bratanor.dudu.ui.widget.HotWordsGridLayout historyGridlayout;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    public final com.bratanor.dudu.ui.widget.HotWordsGridLayout hotwordsGridlayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView removeHistoryIv;
    @NonNull
    public final com.bratanor.dudu.ui.search.SearchBar searchBar;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivitySearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids; a view that is not of the expected type at one of
        // these ids throws ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.historyGridlayout = (com.bratanor.dudu.ui.widget.HotWordsGridLayout) bindings[4];
        this.historyLayout = (android.widget.LinearLayout) bindings[2];
        this.hotwordsGridlayout = (com.bratanor.dudu.ui.widget.HotWordsGridLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeHistoryIv = (android.widget.ImageView) bindings[3];
        this.searchBar = (com.bratanor.dudu.ui.search.SearchBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind flag and requests a pass; the constructor calls this
                // so a first pass is pending.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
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
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Has to run before construction, since the constructor clears the root's tag.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
