/*
 * Binding for the login layout with one variable, titleTips, shown in the private TextView at slot
 * 1. Slot 1 has no id in sViewsWithIds; mapBindings still fills it, and the field stays private
 * since only executeBindings writes to it, while the id-mapped views sit in slots 2 to 9.
 * setTitleTips stores the string, raises flag 0x1 and asks for a rebind, and executeBindings later
 * copies the string into the view.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.phone_divider, 4);
        sViewsWithIds.put(R.id.identify_code, 5);
        sViewsWithIds.put(R.id.clear_identify_code, 6);
        sViewsWithIds.put(R.id.send_identify_code, 7);
        sViewsWithIds.put(R.id.identify_code_divider, 8);
        sViewsWithIds.put(R.id.login, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView clearIdentifyCode;
    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final android.widget.EditText identifyCode;
    @NonNull
    public final android.widget.ImageView identifyCodeDivider;
    @NonNull
    public final android.widget.Button login;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.ImageView phoneDivider;
    @NonNull
    public final android.widget.Button sendIdentifyCode;
    // variables
    @Nullable
    private java.lang.String mTitleTips;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleTips
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0, the title view at 1 and the eight ids at 2 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clearIdentifyCode = (android.widget.TextView) bindings[6];
        this.close = (android.widget.TextView) bindings[2];
        this.identifyCode = (android.widget.EditText) bindings[5];
        this.identifyCodeDivider = (android.widget.ImageView) bindings[8];
        this.login = (android.widget.Button) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.phone = (android.widget.EditText) bindings[3];
        this.phoneDivider = (android.widget.ImageView) bindings[4];
        this.sendIdentifyCode = (android.widget.Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag here, because 0x1 belongs to titleTips.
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
        // Only titleTips is accepted; its value is cast to String, so another type throws
        // ClassCastException, and any other id returns false.
        if (BR.titleTips == variableId) {
            setTitleTips((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleTips(@Nullable java.lang.String TitleTips) {
        this.mTitleTips = TitleTips;
        synchronized(this) {
            // The flag is ORed in under the lock, so a pending full rebind (0x2) is kept alongside
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleTips);
        // This only requests a rebind, so the TextView shows the new text after executeBindings
        // runs, not when this method returns.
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
        java.lang.String titleTips = mTitleTips;

        // 0x3 covers both flags: after setTitleTips the snapshot is 0x1 and after invalidateAll it
        // is 0x2, and either reaches setText. The first pass from the constructor therefore sets
        // the text from mTitleTips while it is still null, before any setter has run.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleTips);
        }
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
