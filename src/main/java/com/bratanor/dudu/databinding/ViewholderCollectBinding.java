/*
 * Binds one ListContent item to the views of the viewholder_collect layout. A caller gets a
 * binding from the static inflate or bind factories and hands it an item through setContent or
 * setVariable. Later a rebind runs executeBindings, which reads the item and sets texts, colors,
 * backgrounds, icons and visibility. mDirtyFlags, guarded by the instance lock, records what
 * changed between a set call and the next rebind. No field of the item is observed, so changes
 * inside it appear only after setContent or invalidateAll.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.uilib.util.CommonUtil;

public class ViewholderCollectBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 are views reached by id rather than by a binding tag; the constructor does
        // not clear their tags and executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView couponValueTv;
    @NonNull
    public final android.widget.TextView expireTv;
    @NonNull
    public final com.peltara.viewmodule.networkimageview.NetworkImageView imageView;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView priceTextTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.TextView titleTv;
    // variables
    @Nullable
    private ListContent mContent;
    /**
     * Bit 0x1 marks a new content value and bit 0x2 a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCollectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7, match the indices cast below, and slot 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.couponValueTv = (android.widget.TextView) bindings[4];
        this.couponValueTv.setTag(null);
        this.expireTv = (android.widget.TextView) bindings[3];
        this.expireTv.setTag(null);
        this.imageView = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.priceTextTv = (android.widget.TextView) bindings[1];
        this.priceTextTv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[2];
        this.priceTv.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if no content is ever
        // set; with no content every value takes its null default.
        invalidateAll();
    }

    /**
     * Nothing in this layout is an observable field, so no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings treats
                // 0x1 and 0x2 alike, so both still lead to a full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings run clears the flags, and true again
            // after each setContent or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.content is this layout's id for the content variable. Any other id returns false, so the
        // caller can look elsewhere. A value that is not a ListContent throws ClassCastException.
        if (BR.content == variableId) {
            setContent((ListContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item at once but touches no view here. Setting bit 0x1 and calling requestRebind
     * defers the view work to the next executeBindings. A null item is accepted and binds the
     * defaults used there.
     */
    public void setContent(@Nullable ListContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Nullable
    public ListContent getContent() {
        return mContent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a set call that arrives during
            // the bind sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers a rebind of every view; there is no per-view dirty check. With null
        // content the flags read false, the price reads 0.0 and the message null. The coupon view,
        // the expire view and mboundView5 are then GONE, and the price label is the no-coupon one.
        if ((dirtyFlags & 0x3L) != 0) {
            final boolean contentShowExpireMsg = ((mContent != null) ? mContent.getShowExpireMsg() : false);
            final boolean contentIsExpired = ((mContent != null) ? mContent.isExpired() : false);
            final double contentPrice = ((mContent != null) ? mContent.getPrice() : 0.0);
            final boolean contentHasCoupon = ((mContent != null) ? mContent.isHasCoupon() : false);
            final String contentExpireMsg = ((mContent != null) ? mContent.getExpireMsg() : null);
            // An expired coupon gets white text on the expired background; a live one gets
            // color_f44336 on the normal background.
            final int contentExpiredJavaLangBooleanGetColorCouponValueTvAndroidRColorWhiteContentExpiredGetColorCouponValueTvAndroidRColorColorF44336 = (contentIsExpired) ? getColorFromResource(couponValueTv, R.color.white) : getColorFromResource(couponValueTv, R.color.color_f44336);

            final android.graphics.drawable.Drawable contentExpiredJavaLangBooleanGetDrawableFromResourceCouponValueTvAndroidRDrawableCouponBgExpiredGetDrawableFromResourceCouponValueTvAndroidRDrawableCouponBg = (contentIsExpired) ? getDrawableFromResource(couponValueTv, R.drawable.coupon_bg_expired) : getDrawableFromResource(couponValueTv, R.drawable.coupon_bg);

            final android.text.SpannableString contentPriceCommonUtilGetSpanPriceJavaLangDoubleValue = CommonUtil.getSpanPrice((contentPrice));
            final boolean contentIsExpiredContentHasCoupon = ((contentIsExpired) && (contentHasCoupon));
            final boolean contentExpireMsgIsEmpty = TextUtils.isEmpty(contentExpireMsg);
            // An icon appears only when the message is non-empty: the expire icon for an expired
            // item, else the clock. Visibility comes separately from getShowExpireMsg, so the view
            // can be shown with an empty text.
            final android.graphics.drawable.Drawable expireTvDrawableLeft = (contentExpireMsgIsEmpty) ? null : (contentIsExpired) ? getDrawableFromResource(expireTv, R.drawable.icon_collect_expire) : getDrawableFromResource(expireTv, R.drawable.icon_collect_time);
            // the coupon value is only read while the coupon has not expired
            final java.lang.String contentCouponValue = ((mContent != null && !contentIsExpired) ? mContent.getCouponValue() : null);
            // Picks one of three fixed labels by state: no coupon gives the first, an expired
            // coupon the second, a live coupon the third. Example: hasCoupon true and expired
            // false picks the third label, and couponValueTv shows the coupon value.
            final java.lang.String contentPriceText = (!contentHasCoupon) ? "专享" : ((contentIsExpired) ? "现价" : "券后");

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.couponValueTv, contentExpiredJavaLangBooleanGetDrawableFromResourceCouponValueTvAndroidRDrawableCouponBgExpiredGetDrawableFromResourceCouponValueTvAndroidRDrawableCouponBg);
            // An expired coupon shows a fixed label in place of its value, which is why
            // contentCouponValue is left null in that case.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponValueTv, (contentIsExpired) ? "优惠券过期" : contentCouponValue);
            this.couponValueTv.setTextColor(contentExpiredJavaLangBooleanGetColorCouponValueTvAndroidRColorWhiteContentExpiredGetColorCouponValueTvAndroidRColorColorF44336);
            // Without a coupon the whole coupon view is GONE, whatever text was set on it above.
            this.couponValueTv.setVisibility(contentHasCoupon ? android.view.View.VISIBLE : android.view.View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.expireTv, expireTvDrawableLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expireTv, contentExpireMsg);
            this.expireTv.setVisibility(contentShowExpireMsg ? android.view.View.VISIBLE : android.view.View.GONE);
            // mboundView5 shows only for a coupon that has expired. hasCoupon true and expired
            // true makes it VISIBLE, while an expired item with no coupon keeps it GONE.
            this.mboundView5.setVisibility(contentIsExpiredContentHasCoupon ? android.view.View.VISIBLE : android.view.View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextTv, contentPriceText);
            // The price text comes from CommonUtil.getSpanPrice, so a null item still binds the
            // span built for 0.0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, contentPriceCommonUtilGetSpanPriceJavaLangDoubleValue);
        }
    }
    @NonNull
    public static ViewholderCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent with the default binding component; DataBindingUtil
        // returns the binding it creates for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.viewholder_collect, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderCollectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding assigns to this layout's root. A view from
        // any other layout, or one with no tag, throws RuntimeException before any view is cast.
        if (!"layout/viewholder_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderCollectBinding(bindingComponent, view);
    }
}
