/*
 * Binds one Content item to a row that shows either an image or a text block. setContent or
 * setVariable stores the content, marks a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the dirty bits under the object lock, reads the text, image URL and type
 * from the content, and pushes them into the two child views. The constructor maps the views
 * before calling invalidateAll, so the view fields exist when the first full bind runs. Static
 * inflate and bind methods build the binding from the layout resource, or from an already inflated
 * view whose root tag matches.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltara.viewmodule.networkimageview.NetworkImageView;
import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.Content;
import com.bratanor.dudu.bean.ImageInfo;

public class ViewholderCommodityContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NetworkImageView imageView;
    @Nullable
    private Content mContent;
    /**
     * Bit 1 marks a new content and bit 2 marks a full invalidation; executeBindings acts when
     * either is set (mask 3). Starting at -1 sets every bit, so the binding already counts as
     * pending before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView;

    public ViewholderCommodityContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots in the layout's binding order: 0 is the root, 1 the image view and
        // 2 the text view. Each tag is cleared afterwards, which removes the markers used to find
        // these views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (NetworkImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // This runs last so that the first full bind sees every view field already assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them, so a pending content bit is
            // dropped, but bit 2 still falls inside mask 3 and triggers the same full bind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only the id BR.content is accepted. Any other id returns false and leaves the content unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.content != variableId) {
            return false;
        }
        // A variable that is not a Content throws ClassCastException here, while null is accepted
        // and clears the content.
        setContent((Content) variable);
        return true;
    }

    public void setContent(@Nullable Content Content) {
        // The field is written before the flag is set, so a bind triggered by that flag reads the
        // new content.
        this.mContent = Content;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.content);
        // This only schedules work; the views change when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }

    @Nullable
    public Content getContent() {
        return this.mContent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String imageUrl = null;
        // Reading and clearing the flags together means a setContent call that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageInfo imageInfo = null;
        Content content = this.mContent;
        String contentText = null;
        int contentType = 0;
        int imageVisibility = 0;
        int textVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            if (content != null) {
                contentText = content.getText();
                imageInfo = content.getImage();
                contentType = content.getType();
            }
            if (imageInfo != null) {
                imageUrl = imageInfo.getUrl();
            }
            boolean isImage;
            // Type 3 selects image mode: for type 3 the image is VISIBLE and the text GONE. Any
            // other type, including 0 from a null content, does the reverse.
            if (contentType == 3) {
                isImage = true;
            } else {
                isImage = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isImage) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
                if (isImage) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isImage) {
                imageVisibility = View.VISIBLE;
            } else {
                imageVisibility = View.GONE;
            }
            if (isImage) {
                textVisibility = View.GONE;
            } else {
                textVisibility = View.VISIBLE;
            }
        }
        // A null content still runs this block: the text view is shown with null text and the
        // image view gets a null URL.
        if ((3 & dirtyFlags) != 0) {
            this.imageView.setVisibility(imageVisibility);
            this.imageView.setImageUrl(imageUrl);
            TextViewBindingAdapter.setText(this.textView, contentText);
            this.textView.setVisibility(textVisibility);
        }
    }

    @NonNull
    public static ViewholderCommodityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fall back to the default binding component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderCommodityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_commodity_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderCommodityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderCommodityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so no parent layout params
        // are applied; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.viewholder_commodity_content, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderCommodityContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderCommodityContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted. Any other view throws a
        // RuntimeException that includes the tag it found.
        if ("layout/viewholder_commodity_content_0".equals(view.getTag())) {
            return new ViewholderCommodityContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
