package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.ListContent;

/**
 * Binding for the card layout: a CardView root at slot 0 and a NetworkImageView found by id at
 * slot 1.
 */
public class ViewholderListCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image has no expression, so it is located by id rather than by a binding tag. That
        // is why the constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.image_view, 1);
    }
    // views
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView imageView;
    @NonNull
    private final CardView mboundView0;
    // variables
    @Nullable
    private ListContent mContent;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderListCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root CardView, 1 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Only the root was tag-mapped, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending bit, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.content is the only id accepted. Any other id leaves the binding unchanged and returns false.
        if (BR.content == variableId) {
            setContent((ListContent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable ListContent Content) {
        this.mContent = Content;
    }
    @Nullable
    public ListContent getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock is what makes hasPendingBindings return false once a pass has
        // run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates the view hierarchy rooted at root. The View's
     * bindings use the default {@link DataBindingComponent}.
     * Generated Binding inflates the view and binds all {@link View}s
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group where the view hierarchy will be added as the child and
     *             from which the {@link android.view.ViewGroup.LayoutParams} are acquired.
     * @param attachToRoot True if the inflated view hierarchy is attached to the root.
     * @return Inflated binding.
     */
    @NonNull
    public static ViewholderListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. The View's
     * bindings use the given {@link DataBindingComponent}.
     * Generated Binding inflates the view and binds all {@link View}s
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group where the view hierarchy will be added as the child and
     *             from which the {@link android.view.ViewGroup.LayoutParams} are acquired.
     * @param attachToRoot True if the inflated view hierarchy is attached to the root.
     * @param bindingComponent The DataBindingComponent to use.
     * @return Inflated binding.
     */
    @NonNull
    public static ViewholderListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewholderListCardBinding>inflate(inflater, R.layout.viewholder_list_card, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy rooted at root. The View's
     * bindings use the default {@link DataBindingComponent}.
     * Generated Binding inflates the view and binds all {@link View}s
     *
     * Caution: This variant of inflate does not handle layout with a merge tag.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return Inflated binding.
     */
    @NonNull
    public static ViewholderListCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. The View's
     * bindings use the given {@link DataBindingComponent}.
     * Generated Binding inflates the view and binds all {@link View}s
     *
     * Caution: This variant of inflate does not handle layout with a merge tag.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return Inflated binding.
     */
    @NonNull
    public static ViewholderListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until it is added to a
        // parent.
        return bind(inflater.inflate(R.layout.viewholder_list_card, null, false), bindingComponent);
    }

    /**
     * Binds the inflated views to GENERATED Binding.
     * @param view The view that should be bound
     * @return Generated Binding for the given View
     * @throws RuntimeException if view is not tagged correctly
     */
    @NonNull
    public static ViewholderListCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the inflated views to GENERATED Binding.
     * @param view The view that should be bound
     * @return Generated Binding for the given View
     * @throws RuntimeException if view is not tagged correctly
     */
    @NonNull
    public static ViewholderListCardBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/viewholder_list_card_0". Binding a view from any
        // other layout throws here.
        if (!"layout/viewholder_list_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderListCardBinding(bindingComponent, view);
    }
}
