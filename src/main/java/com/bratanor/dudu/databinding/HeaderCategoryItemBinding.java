/*
 * Binds a category header to an image URL, a name and a click handler. The header is a clickable
 * LinearLayout holding a NetworkImageView and a title TextView. Setters record each change as a
 * bit in mDirtyFlags and schedule a rebind, and executeBindings consumes the bits and updates only
 * the affected views. The click handler is not set on the row directly. It is wrapped in a
 * reusable OnClickListenerImpl that runs the handler and then reports the click to
 * ViewOnClickListenerAspectj through an AspectJ join point. inflate and bind build or wrap the
 * view tree for R.layout.header_category_item.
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
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HeaderCategoryItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView imageView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView headerTitle;
    // variables
    @Nullable
    private String mImageUrl;
    @Nullable
    private String mName;
    @Nullable
    private android.view.View.OnClickListener mClickHandlers;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickHandlersListener;

    public HeaderCategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array positions: 0 is the root row, 1 the image and 2 the title, matching the field
        // assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerTitle = (android.widget.TextView) bindings[2];
        this.headerTitle.setTag(null);
        this.imageView = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so this one bit makes the
                // next pass update the title, the image and the click listener.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false and leave the binding unchanged; a value of the wrong type for
        // a known id fails at its cast.
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.clickHandlers == variableId) {
            setClickHandlers((android.view.View.OnClickListener) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public
    @Nullable
    String getImageUrl() {
        return mImageUrl;
    }
    public void setClickHandlers(@Nullable android.view.View.OnClickListener clickHandlers) {
        // Stored as the raw handler; it is wrapped only when executeBindings runs.
        this.mClickHandlers = clickHandlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }

    public
    @Nullable
    android.view.View.OnClickListener getClickHandlers() {
        return mClickHandlers;
    }
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public
    @Nullable
    String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass queue another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        android.view.View.OnClickListener clickHandlers = mClickHandlers;
        // Stays null when the handler is null, so the row's listener is cleared when it is next
        // written.
        android.view.View.OnClickListener clickHandlersAndroidViewViewOnClickListener = null;
        String name = mName;

        // Mask 0xa is the clickHandlers bit 0x2 plus the full-refresh bit 0x8; a setName call
        // alone gives flags 0x4 and skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
                // setValue stores the handler and returns the shared wrapper, so the same instance
                // is attached on each rebind.
                if (clickHandlers != null) {
                    // read clickHandlers::onClick
                    clickHandlersAndroidViewViewOnClickListener = (((mClickHandlersListener == null) ? (mClickHandlersListener = new OnClickListenerImpl()) : mClickHandlersListener).setValue(clickHandlers));
                }
        }
        // Mask 0xc is the name bit 0x4 plus full refresh; a null name is passed to the adapter as
        // is.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, name);
        }
        // Mask 0x9 is the imageUrl bit 0x1 plus full refresh; the URL string, null included, goes
        // straight to the NetworkImageView.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Attached to the root row, so a tap anywhere on the header reaches the wrapper.
            this.mboundView0.setOnClickListener(clickHandlersAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static HeaderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.header_category_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_category_item, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderCategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag string, which rejects views from other
        // layouts; a mismatch or a null tag throws.
        if (!"layout/header_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderCategoryItemBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static description of the onClick execution, filled in once by the static initializer
         * when the class loads, so it is ready before the first click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private android.view.View.OnClickListener value;

        static {
            ajc$preClinit();
        }

        // join point for the click tracking aspect
        private static void ajc$preClinit() {
            Factory factory = new Factory("HeaderCategoryItemBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.bratanor.dudu.databinding.HeaderCategoryItemBinding$OnClickListenerImpl", "android.view.View",
                    "arg0", "", "void"), 183);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings attach null, clearing the
            // listener, instead of attaching a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            try {
                // A new join point is made for each click, carrying this wrapper and the clicked
                // view for the aspect to report.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                try {
                    value.onClick(arg0);
                } finally {
                    // Placed in finally, so the click is reported after the wrapped handler runs,
                    // even when that handler throws.
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared$) {
                // rethrow$ never returns; it rethrows the caught throwable unchanged, and this
                // throw statement only satisfies the compiler.
                throw rethrow$(undeclared$);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): clickHandlers
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
