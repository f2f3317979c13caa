package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.uilib.util.CommonUtil;

/**
 * Binds one ListContent to a list row: image, title, coupon label and value, price, platform name
 * and sales count.
 */
public class ViewholderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view in this layout is found by its binding tag, so no id map is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView buyNumTv;
    @NonNull
    public final android.widget.TextView couponPrice;
    @NonNull
    public final android.widget.TextView couponTextTv;
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView imageView;
    @NonNull
    public final android.widget.TextView platformTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleTv;
    // variables
    @Nullable
    private ListContent mListContent;

    /**
     * Same bits as the other bindings: 0x1 for a new listContent, 0x2 for a full invalidation.
     * Starting at -1 keeps everything pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewholderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7, all tag-mapped. The root FrameLayout is slot 0, so all eight tags
        // are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buyNumTv = (android.widget.TextView) bindings[7];
        this.buyNumTv.setTag(null);
        this.couponPrice = (android.widget.TextView) bindings[5];
        this.couponPrice.setTag(null);
        this.couponTextTv = (android.widget.TextView) bindings[3];
        this.couponTextTv.setTag(null);
        this.imageView = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[1];
        this.imageView.setTag(null);
        this.platformTv = (android.widget.TextView) bindings[6];
        this.platformTv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[4];
        this.priceTv.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[2];
        this.titleTv.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row shows the null-content defaults even before
        // setListContent is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes the 0x3 test in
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
        // BR.listContent must equal the id used in notifyPropertyChanged in setListContent. Other ids return
        // false.
        if (BR.listContent == variableId) {
            setListContent((ListContent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only this setter and invalidateAll mark the binding dirty. Changes made inside the same
     * ListContent object show only after it is set again.
     */
    public void setListContent(@Nullable ListContent ListContent) {
        this.mListContent = ListContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listContent);
        // Schedules the rebind rather than running it. A recycled row can show old values until
        // the pass runs, unless executePendingBindings is called.
        super.requestRebind();
    }
    @Nullable
    public ListContent getListContent() {
        return mListContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter racing with this pass leaves a bit
            // for another pass.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String listContentCouponValue = null;
        double listContentPrice = 0;
        boolean listContentHasCoupon = false;
        int listContentSaleNum = 0;
        boolean listContentCouponValueEmpty = false;
        java.lang.String couponTextTvText = null;
        boolean listContentPlatformInt2 = false;
        java.lang.String listContentTitle = null;
        int listContentPlatform = 0;
        java.lang.String listContentImage = null;
        java.lang.String buyNumTvText = null;
        com.bratanor.dudu.bean.ListContent listContent = mListContent;
        android.text.SpannableString priceTvText = null;
        int listContentCouponValueVisibility = 0;
        java.lang.String platformTvText = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listContent the defaults stand: saleNum 0, price 0, platform 0, no
                // coupon, and null title, image and couponValue.
                if (listContent != null) {
                    // read listContent.hasCoupon
                    listContentHasCoupon = listContent.isHasCoupon();
                    // read listContent.saleNum
                    listContentSaleNum = listContent.getSaleNum();
                    // read listContent.title
                    listContentTitle = listContent.getTitle();
                    // read listContent.image
                    listContentImage = listContent.getImage();
                    // read listContent.platform
                    listContentPlatform = listContent.getPlatform();
                    // read listContent.couponValue
                    listContentCouponValue = listContent.getCouponValue();
                    // read listContent.price
                    listContentPrice = listContent.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(listContentHasCoupon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read listContent.hasCoupon ? "券后" : "专享"
                if(listContentHasCoupon) {
                    couponTextTvText = "券后";
                }
                else {
                    couponTextTvText = "专享";
                }
                // read (listContent.saleNum) + ("人付款")
                buyNumTvText = (listContentSaleNum) + ("人付款");
                // read listContent.platform == 2
                listContentPlatformInt2 = (listContentPlatform) == (2);
                // read TextUtils.isEmpty(listContent.couponValue)
                listContentCouponValueEmpty = TextUtils.isEmpty(listContentCouponValue);
                // read com.bratanor.uilib.util.CommonUtil.getSpanPrice(listContent.price)
                priceTvText = CommonUtil.getSpanPrice(listContentPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(listContentPlatformInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(listContentCouponValueEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Only platform value 2 maps to "天猫". Every other value, including 0 from a null
                // listContent, maps to "淘宝".
                if(listContentPlatformInt2) {
                    platformTvText = "天猫";
                }
                else {
                    platformTvText = "淘宝";
                }
                // TextUtils.isEmpty treats null and "" alike. Either way couponPrice is GONE and
                // takes no space in the row.
                if(listContentCouponValueEmpty) {
                    listContentCouponValueVisibility = View.GONE;
                }
                else {
                    listContentCouponValueVisibility = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: saleNum 120 shows "120人付款". A null listContent shows "0人付款" rather than an
            // empty view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyNumTv, buyNumTvText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponPrice, listContentCouponValue);
            this.couponPrice.setVisibility(listContentCouponValueVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponTextTv, couponTextTvText);
            this.imageView.setImageUrl(listContentImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.platformTv, platformTvText);
            // A null listContent still passes price 0 to CommonUtil.getSpanPrice rather than
            // clearing the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, priceTvText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, listContentTitle);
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
    public static ViewholderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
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
    public static ViewholderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewholderListBinding>inflate(inflater, com.bratanor.dudu.R.layout.viewholder_list, root, attachToRoot, bindingComponent);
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
    public static ViewholderListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ViewholderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until it is added to a
        // parent.
        return bind(inflater.inflate(com.bratanor.dudu.R.layout.viewholder_list, null, false), bindingComponent);
    }

    /**
     * Binds the inflated views to GENERATED Binding.
     * @param view The view that should be bound
     * @return Generated Binding for the given View
     * @throws RuntimeException if view is not tagged correctly
     */
    @NonNull
    public static ViewholderListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the inflated views to GENERATED Binding.
     * @param view The view that should be bound
     * @return Generated Binding for the given View
     * @throws RuntimeException if view is not tagged correctly
     */
    @NonNull
    public static ViewholderListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/viewholder_list_0". A view from another layout, or
        // one whose tag was replaced, throws here.
        if (!"layout/viewholder_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderListBinding(bindingComponent, view);
    }
}
