/*
 * Shows one web link log entry as two lines of text: the first joins the entry's state and time,
 * and the second shows its url. Callers hand in the entry through setWebLinkLog, or through
 * setVariable with BR.webLinkLog. Either way, bit 0x1 is marked dirty and a rebind is requested,
 * whereas invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock.
 * If either bit is set, it reads the entry's fields and writes both TextViews.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.BR;

public class DebugWebLinkPrintItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is listed by id, so mapBindings locates the two TextViews from the layout's
        // own tags; that is why their tags are cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.bratanor.dudu.ui.debug.WebLinkPrintPanel.WebLinkLog mWebLinkLog;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webLinkLog
        flag 1 (0x2L): null
    flag mapping end*/

    public DebugWebLinkPrintItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root and the two bound TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; it still passes the 0x3 test in
                // executeBindings, so a full invalidate rewrites both lines.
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
        // Any other id returns false and leaves the current entry untouched.
        if (BR.webLinkLog == variableId) {
            setWebLinkLog((com.bratanor.dudu.ui.debug.WebLinkPrintPanel.WebLinkLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWebLinkLog(@Nullable com.bratanor.dudu.ui.debug.WebLinkPrintPanel.WebLinkLog WebLinkLog) {
        this.mWebLinkLog = WebLinkLog;
        // The lock keeps this OR from interleaving with the read-and-clear in executeBindings, so
        // a set made during a pass still leaves its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that webLinkLog changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.webLinkLog);
        super.requestRebind();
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
        java.lang.String webLinkLogState = null;
        long webLinkLogTime = 0;
        java.lang.String webLinkLogUrl = null;
        java.lang.String webLinkLogStateJavaLangStringWebLinkLogTime = null;
        com.bratanor.dudu.ui.debug.WebLinkPrintPanel.WebLinkLog webLinkLog = mWebLinkLog;

        // Both dirty bits lead to the same reads, so a new entry and a full invalidate behave
        // alike.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entry the defaults stand: state null and time 0 make the first line
                // "null  0", and the url line receives null.
                if (webLinkLog != null) {
                    webLinkLogState = webLinkLog.state;
                    webLinkLogTime = webLinkLog.time;
                    webLinkLogUrl = webLinkLog.url;
                }
                // Two spaces separate the parts, and the long is appended in decimal; for example,
                // state "loaded" and time 1500 give "loaded  1500".
                webLinkLogStateJavaLangStringWebLinkLogTime = (webLinkLogState) + ("  ") + (webLinkLogTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written only on a dirty pass, so an unchanged entry costs no view
            // updates.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, webLinkLogStateJavaLangStringWebLinkLogTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, webLinkLogUrl);
        }
    }

    @NonNull
    public static DebugWebLinkPrintItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound and stripped of its tag, is rejected
        // here.
        if (!"layout/debug_web_link_print_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DebugWebLinkPrintItemBinding(bindingComponent, view);
    }
}
