package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.ImageLink;

/**
 * Binds a two-cell grid from an ImageLink array. Element 0 fills image1, title1 and mboundView2.
 * Element 1 fills image2, title2 and mboundView5.
 */
public class ViewholderHomeGridBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // grid1 and grid2 carry no expressions, so they are found by view id and stored at slots 7
        // and 8, after the tag-mapped slots 0 to 6.
        sViewsWithIds.put(R.id.grid1, 7);
        sViewsWithIds.put(R.id.grid2, 8);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout grid1;
    @NonNull
    public final android.support.constraint.ConstraintLayout grid2;
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView image1;
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView image2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView title1;
    @NonNull
    public final android.widget.TextView title2;
    // variables
    @Nullable
    private ImageLink[] mGrids;

    /**
     * Bit 0x1 marks a new grids array and bit 0x2 a full invalidation. Starting at -1 keeps every
     * bit pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderHomeGridBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 to 8. Each cast below must match the view type the layout declares
        // at that slot, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.grid1 = (android.support.constraint.ConstraintLayout) bindings[7];
        this.grid2 = (android.support.constraint.ConstraintLayout) bindings[8];
        this.image1 = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[3];
        // Clears the tag the layout used to locate this view, leaving the tag free for other use.
        this.image1.setTag(null);
        this.image2 = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[6];
        this.image2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title1 = (android.widget.TextView) bindings[1];
        this.title1.setTag(null);
        this.title2 = (android.widget.TextView) bindings[4];
        this.title2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all six views even if setGrids is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // Must equal the id passed to notifyPropertyChanged in setGrids. Any other id is reported
        // back as not handled.
        if (BR.grids == variableId) {
            setGrids((ImageLink[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only this setter and invalidateAll mark the binding dirty. Replacing elements inside the
     * same array is not seen until setGrids or invalidateAll is called again.
     */
    public void setGrids(@Nullable ImageLink[] Grids) {
        this.mGrids = Grids;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is only scheduled here. Call executePendingBindings when the views must be
        // current at once.
        notifyPropertyChanged(BR.grids);
        super.requestRebind();
    }
    @Nullable
    public ImageLink[] getGrids() {
        return mGrids;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass then sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String imageLink1Text = null;
        java.lang.String imageLinkText = null;
        java.lang.String imageLinkTitle = null;
        com.bratanor.dudu.bean.ImageLink imageLink1 = null;
        java.lang.String imageLink1ImageUrl = null;
        com.bratanor.dudu.bean.ImageLink imageLink = null;
        java.lang.String imageLink1Title = null;
        java.lang.String imageLinkImageUrl = null;
        com.bratanor.dudu.bean.ImageLink[] grids = mGrids;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null array leaves both cells null, so all six views receive null text or url
            // below.
            if (grids != null) {
                // read grids[0] and grids[1]; null when the array is too short
                imageLink = getFromArray(grids, 0);
                // Example: a one-element array fills the first cell and clears the second.
                // Elements past index 1 are ignored.
                imageLink1 = getFromArray(grids, 1);
            }
            if (imageLink != null) {
                // read grids[0].text
                imageLinkText = imageLink.getText();
                // read grids[0].title
                imageLinkTitle = imageLink.getTitle();
                // read grids[0].imageUrl
                imageLinkImageUrl = imageLink.getImageUrl();
            }
            if (imageLink1 != null) {
                // read grids[1].text
                imageLink1Text = imageLink1.getText();
                // read grids[1].imageUrl
                imageLink1ImageUrl = imageLink1.getImageUrl();
                // read grids[1].title
                imageLink1Title = imageLink1.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.image1.setImageUrl(imageLinkImageUrl);
            this.image2.setImageUrl(imageLink1ImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, imageLinkText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, imageLink1Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title1, imageLinkTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title2, imageLink1Title);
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
    public static ViewholderHomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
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
    public static ViewholderHomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewholderHomeGridBinding>inflate(inflater, com.bratanor.dudu.R.layout.viewholder_home_grid, root, attachToRoot, bindingComponent);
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
    public static ViewholderHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ViewholderHomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until it is added to a
        // parent.
        return bind(inflater.inflate(com.bratanor.dudu.R.layout.viewholder_home_grid, null, false), bindingComponent);
    }

    /**
     * Binds the inflated views to GENERATED Binding.
     * @param view The view that should be bound
     * @return Generated Binding for the given View
     * @throws RuntimeException if view is not tagged correctly
     */
    @NonNull
    public static ViewholderHomeGridBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the inflated views to GENERATED Binding.
     * @param view The view that should be bound
     * @return Generated Binding for the given View
     * @throws RuntimeException if view is not tagged correctly
     */
    @NonNull
    public static ViewholderHomeGridBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/viewholder_home_grid_0". A view inflated from
        // another layout throws here.
        if (!"layout/viewholder_home_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderHomeGridBinding(bindingComponent, view);
    }
}
