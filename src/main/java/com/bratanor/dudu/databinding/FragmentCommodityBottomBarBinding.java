/*
 * Binds the commodity bottom bar layout to three inputs: isTaobaoH5, isFavorited and a commodity.
 * They arrive through setVariable or the setters, and executeBindings turns them into button text,
 * colours, backgrounds, visibilities and labels. The isTaobaoH5 and commodity setters OR a bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, then updates only the views whose inputs changed. Instances come from the
 * static inflate and bind methods, which check the root's layout tag first. The constructor marks
 * everything dirty, so the first pass fills every view that has an expression.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class FragmentCommodityBottomBarBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null here means the layout includes no other binding layouts, so mapBindings has no included
     * layouts to set up.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here means no view is registered by id alone, so mapBindings locates every slot from
     * the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.Button buyBtn;
    @NonNull
    public final android.widget.Button buyNow;
    @NonNull
    public final android.widget.Button collectBtn;
    @NonNull
    public final android.widget.LinearLayout collectLay;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView collectLabel;
    @NonNull
    public final android.widget.TextView remainedTime;
    /**
     * Kept as a nullable Boolean; executeBindings reads null as false through
     * DynamicUtil.safeUnbox.
     */
    @Nullable
    private java.lang.Boolean mIsTaobaoH5;
    @Nullable
    private boolean mIsFavorited;
    /**
     * The single source for the buy buttons, coupon text, remaining-time label and collect button
     * state.
     */
    @Nullable
    private com.bratanor.dudu.bean.Commodity mCommodity;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 7-slot array in which slot 0 is the root ConstraintLayout and slots 1 to
     * 6 are the bound children. Each tag is cleared after casting so the lookup marker does not
     * stay on the view. invalidateAll then schedules the first full pass.
     */
    public FragmentCommodityBottomBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buyBtn = (android.widget.Button) bindings[5];
        this.buyBtn.setTag(null);
        this.buyNow = (android.widget.Button) bindings[6];
        this.buyNow.setTag(null);
        this.collectBtn = (android.widget.Button) bindings[2];
        this.collectBtn.setTag(null);
        this.collectLay = (android.widget.LinearLayout) bindings[1];
        this.collectLay.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.collectLabel = (android.widget.TextView) bindings[3];
        this.collectLabel.setTag(null);
        this.remainedTime = (android.widget.TextView) bindings[4];
        this.remainedTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x8. Both the 0x9 and 0xc masks in executeBindings contain that
     * bit, so this one bit makes every block run and any earlier pending bits are redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter or invalidate call until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException from the cast. A null for isFavorited throws NullPointerException when
     * the Boolean is unboxed for the primitive setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isTaobaoH5 == variableId) {
            setIsTaobaoH5((java.lang.Boolean) variable);
        }
        else if (BR.isFavorited == variableId) {
            setIsFavorited((java.lang.Boolean) variable);
        }
        else if (BR.commodity == variableId) {
            setCommodity((com.bratanor.dudu.bean.Commodity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 only matches the 0x9 mask, so a change here recomputes collectLay's visibility and
     * leaves the commodity views alone.
     */
    public void setIsTaobaoH5(@Nullable java.lang.Boolean IsTaobaoH5) {
        this.mIsTaobaoH5 = IsTaobaoH5;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTaobaoH5);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsTaobaoH5() {
        return mIsTaobaoH5;
    }
    public void setIsFavorited(boolean IsFavorited) {
        this.mIsFavorited = IsFavorited;
    }
    public boolean getIsFavorited() {
        return mIsFavorited;
    }
    /**
     * Bit 0x4 only matches the 0xc mask, so every commodity-derived view is refreshed while
     * collectLay keeps its visibility.
     */
    public void setCommodity(@Nullable com.bratanor.dudu.bean.Commodity Commodity) {
        this.mCommodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commodity);
        super.requestRebind();
    }
    @Nullable
    public com.bratanor.dudu.bean.Commodity getCommodity() {
        return mCommodity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTaobaoH5 = mIsTaobaoH5;
        int buyBtnTextColor = 0;
        boolean commodityHasCoupon = false;
        int buyBtnVisibility = 0;
        com.bratanor.dudu.bean.Coupon commodityCoupon = null;
        java.lang.String commodityCouponExpireMsg = null;
        com.bratanor.dudu.bean.Commodity commodity = mCommodity;
        boolean safeUnboxIsTaobaoH5 = false;
        int buyNowVisibility = 0;
        android.graphics.drawable.Drawable buyBtnBackground = null;
        boolean commodityIsFavorited = false;
        int collectLayVisibility = 0;
        java.lang.String buyBtnText = null;
        java.lang.String collectLabelText = null;
        java.lang.String remainedTimeText = null;
        boolean commodityIsExpired = false;

        // Runs for an isTaobaoH5 change or a full invalidate; true hides collectLay, while false
        // or null shows it.
        if ((dirtyFlags & 0x9L) != 0) {

                // read isTaobaoH5
                safeUnboxIsTaobaoH5 = android.databinding.DynamicUtil.safeUnbox(isTaobaoH5);
            if ((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxIsTaobaoH5) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isTaobaoH5 ? View.GONE : View.VISIBLE
                collectLayVisibility = ((safeUnboxIsTaobaoH5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null commodity all three reads fall back to false, giving a hidden buy button, a
        // visible buyNow and the collect label from R.string.collect.
        if ((dirtyFlags & 0xcL) != 0) {


                // read commodity.hasCoupon
                commodityHasCoupon = commodity != null ? commodity.isHasCoupon() : false;
                // read commodity.isFavorited()
                commodityIsFavorited = commodity != null ? commodity.isFavorited() : false;
                // read commodity.isExpired()
                commodityIsExpired = commodity != null ? commodity.isExpired() : false;
            // Example: hasCoupon true gives buyBtn VISIBLE and buyNow GONE; false swaps them, so
            // exactly one of the two buttons shows.
            if ((dirtyFlags & 0xcL) != 0) {
                if(commodityHasCoupon) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(commodityIsFavorited) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Bit 0x40000 is set only in the non-expired branch, and the coupon read below checks
            // for it, so an expired commodity never touches getCoupon.
            if ((dirtyFlags & 0xcL) != 0) {
                if(commodityIsExpired) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read commodity.hasCoupon ? View.GONE : View.VISIBLE
                buyNowVisibility = ((commodityHasCoupon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read commodity.hasCoupon ? View.VISIBLE : View.GONE
                buyBtnVisibility = ((commodityHasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read commodity.isFavorited() ? @string/collected : @string/collect
                collectLabelText = ((commodityIsFavorited) ? (collectLabel.getResources().getString(R.string.collected)) : (collectLabel.getResources().getString(R.string.collect)));
                // read commodity.isExpired() ? @color/color_f44336 : @color/white
                buyBtnTextColor = ((commodityIsExpired) ? (getColorFromResource(buyBtn, R.color.color_f44336)) : (getColorFromResource(buyBtn, R.color.white)));
                // read commodity.isExpired() ? @drawable/btn_bg_round_pink : @drawable/btn_bg_round_red
                buyBtnBackground = ((commodityIsExpired) ? (getDrawableFromResource(buyBtn, R.drawable.btn_bg_round_pink)) : (getDrawableFromResource(buyBtn, R.drawable.btn_bg_round_red)));
                // read commodity.isExpired() ? `继续购买` : `领券购买`
                buyBtnText = ((commodityIsExpired) ? ("继续购买") : ("领券购买"));
        }
        // the coupon message is only needed when the commodity has not expired
        if ((dirtyFlags & 0x40000L) != 0) {

                // read commodity.coupon.expireMsg
                commodityCoupon = commodity != null ? commodity.getCoupon() : null;
                // A null commodity or a null coupon leaves the message null.
                commodityCouponExpireMsg = commodityCoupon != null ? commodityCoupon.getExpireMsg() : null;
        }
        // Example: isExpired true shows the fixed expired literal; false shows the coupon's
        // expireMsg, which is null when there is no coupon.
        if ((dirtyFlags & 0xcL) != 0) {

                // read commodity.isExpired() ? `优惠已过期` : commodity.coupon.expireMsg
                remainedTimeText = ((commodityIsExpired) ? ("优惠已过期") : (commodityCouponExpireMsg));
        }
        // The commodity-derived values are written only when bit 0x4 or 0x8 was set, so isTaobaoH5
        // changes skip these view writes.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buyBtn, buyBtnBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyBtn, buyBtnText);
            this.buyBtn.setTextColor(buyBtnTextColor);
            this.buyBtn.setVisibility(buyBtnVisibility);
            this.buyNow.setVisibility(buyNowVisibility);
            // The collect button's selected state follows commodity.isFavorited(), not the
            // mIsFavorited field.
            this.collectBtn.setSelected(commodityIsFavorited);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.collectLabel, collectLabelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remainedTime, remainedTimeText);
            // Reuses the buy button's visibility, so the remaining-time text appears only when the
            // coupon buy button does.
            this.remainedTime.setVisibility(buyBtnVisibility);
        }
        // Only an isTaobaoH5 change or a full invalidate rewrites collectLay's visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            this.collectLay.setVisibility(collectLayVisibility);
        }
    }
    @NonNull
    public static FragmentCommodityBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommodityBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding
        // created for its root.
        return android.databinding.DataBindingUtil.<FragmentCommodityBottomBarBinding>inflate(inflater, R.layout.fragment_commodity_bottom_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommodityBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommodityBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the root through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_commodity_bottom_bar, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCommodityBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommodityBottomBarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout was not inflated from it, so construction is
        // refused with a RuntimeException that shows the tag found.
        if (!"layout/fragment_commodity_bottom_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommodityBottomBarBinding(bindingComponent, view);
    }
}
