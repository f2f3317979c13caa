/*
 * Wraps a web page screen, placing six id-bearing views into public fields: a close TextView, the
 * WebView, a ScaleLoadingView, a hint TextView, a help LinearLayout and its Button. It also keeps
 * one boolean variable, hasCoupon. setVariable routes the hasCoupon id to setHasCoupon and returns
 * false for any other id, so the caller can tell the variable was not taken. invalidateAll sets
 * bit 0x1 and requests a rebind, and executeBindings only clears the flags again.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class ActivityTaobaoWebBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the slot that its field reads in the constructor; for example, web_view at
        // slot 2 becomes webView. mapBindings is told 7 slots: the root at 0 plus these six.
        sViewsWithIds.put(R.id.toolbar_close, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.text_hint, 4);
        sViewsWithIds.put(R.id.help_lay, 5);
        sViewsWithIds.put(R.id.understand, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout helpLay;
    @NonNull
    public final com.bratanor.dudu.widget.ScaleLoadingView loadingView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textHint;
    @NonNull
    public final android.widget.TextView toolbarClose;
    @NonNull
    public final android.widget.Button understand;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    private boolean mHasCoupon;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public ActivityTaobaoWebBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.helpLay = (android.widget.LinearLayout) bindings[5];
        this.loadingView = (com.bratanor.dudu.widget.ScaleLoadingView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root, so this clears the layout tag string that bind checked.
        this.mboundView0.setTag(null);
        this.textHint = (android.widget.TextView) bindings[4];
        this.toolbarClose = (android.widget.TextView) bindings[1];
        this.understand = (android.widget.Button) bindings[6];
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so the initial all-ones value becomes 0x1 after the
                // constructor's call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this BR id is recognised here; the cast assumes the caller passes a Boolean for it.
        if (BR.hasCoupon == variableId) {
            setHasCoupon((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // no view reads hasCoupon: the setter only stores it
    public void setHasCoupon(boolean HasCoupon) {
        this.mHasCoupon = HasCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no local field id ever reaches this
        // switch.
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
    public static ActivityTaobaoWebBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against wrapping a view inflated from another layout, or one whose tag is already
        // cleared.
        if (!"layout/activity_taobao_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaobaoWebBinding(bindingComponent, view);
    }
}
