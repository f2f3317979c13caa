/*
 * Binds a Commodity to a product header made of a title, sale count, prices, a postage badge and a
 * coupon block. setCommodity or setVariable stores the commodity, sets a dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits under the lock, derives every text
 * and visibility from the commodity and its coupon, and then writes them all to the views in one
 * pass. Three booleans shape the layout: hasCoupon, freePostage and expired. Static inflate and
 * bind methods build the binding from the layout resource, or from an already inflated view whose
 * root tag matches.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.Coupon;
import com.bratanor.dudu.ui.widget.CommodityBanner;
import com.bratanor.dudu.ui.widget.CouponBackground;
import com.bratanor.dudu.utils.PriceUtils;
import com.bratanor.dudu.utils.TextUtil;

public class ViewholderComodityHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CommodityBanner banner;
    @NonNull
    public final TextView buyerNv;
    @Nullable
    private Commodity mCommodity;
    /**
     * The bits follow the same scheme: 1 is a new commodity, 2 is a full invalidation, and mask 3
     * triggers the bind. The value -1 marks the binding as pending from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CouponBackground coupon;
    @NonNull
    public final View couponDivide;
    @NonNull
    public final TextView couponPrice;
    @NonNull
    public final TextView detailTv;
    @NonNull
    public final View divide;
    @NonNull
    public final TextView expireMsg;
    @NonNull
    public final Guideline guiLine;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    public final TextView originPriceTv;
    @NonNull
    public final TextView postage;
    @NonNull
    public final TextView priceHint;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewLeft;
    @NonNull
    public final View viewRight;

    static {
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.guiLine, 13);
        sViewsWithIds.put(R.id.divide, 14);
        sViewsWithIds.put(R.id.detail_tv, 15);
        sViewsWithIds.put(R.id.view_left, 16);
        sViewsWithIds.put(R.id.view_right, 17);
    }

    public ViewholderComodityHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 18 slots. Slots 0 to 11 hold views with bound expressions, which are located
        // by tag and have their tags cleared below. Slots 12 to 17 come from sViewsWithIds and
        // keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.banner = (CommodityBanner) bindings[12];
        this.buyerNv = (TextView) bindings[6];
        this.buyerNv.setTag(null);
        this.coupon = (CouponBackground) bindings[8];
        this.coupon.setTag(null);
        this.couponDivide = (View) bindings[7];
        this.couponDivide.setTag(null);
        this.couponPrice = (TextView) bindings[9];
        this.couponPrice.setTag(null);
        this.detailTv = (TextView) bindings[15];
        this.divide = (View) bindings[14];
        this.expireMsg = (TextView) bindings[10];
        this.expireMsg.setTag(null);
        this.guiLine = (Guideline) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.originPriceTv = (TextView) bindings[2];
        this.originPriceTv.setTag(null);
        this.postage = (TextView) bindings[5];
        this.postage.setTag(null);
        this.priceHint = (TextView) bindings[3];
        this.priceHint.setTag(null);
        this.priceTv = (TextView) bindings[4];
        this.priceTv.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.viewLeft = (View) bindings[16];
        this.viewRight = (View) bindings[17];
        setRootTag(root);
        // Called after every field is assigned, so the first full bind can reach all views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending commodity bit; bit 2 alone still passes mask 3.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the id BR.commodity is accepted. Any other id returns false and leaves the commodity
        // unchanged.
        if (BR.commodity != variableId) {
            return false;
        }
        // A non-Commodity variable throws ClassCastException here, while null clears the commodity
        // so that defaults are bound.
        setCommodity((Commodity) variable);
        return true;
    }

    public void setCommodity(@Nullable Commodity Commodity) {
        // The commodity is stored before the flag is set, so the bind triggered by that flag reads
        // the new value.
        this.mCommodity = Commodity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.commodity);
        super.requestRebind();
    }

    @Nullable
    public Commodity getCommodity() {
        return this.mCommodity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setCommodity call made during
            // binding set a new bit and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpannableString str_price = null;
        String str_buyer = null;
        String str_coupon_price = null;
        String str_origin_price = null;
        String str_price_hint = null;
        int saleNum = 0;
        boolean hasCoupon = false;
        String str_title = null;
        int postageVisibility = 0;
        int couponVisibility = 0;
        Coupon coupon = null;
        Commodity commodity = this.mCommodity;
        int expireMsgVisibility = 0;
        String str_coupon_expire = null;
        double couponPrice = 0;
        String couponExpireDate = null;
        double origin_price = 0;
        String couponStatus = null;
        double price = 0;
        boolean freePostage = false;
        boolean couponOverdue = false;
        boolean expired = false;
        if ((dirtyFlags & 3) != 0) {
            // With a null commodity every value keeps its default: saleNum 0, no coupon, no free
            // postage, not expired, and both prices 0.
            if (commodity != null) {
                saleNum = commodity.getSaleNum();
                hasCoupon = commodity.isHasCoupon();
                str_title = commodity.getTitle();
                coupon = commodity.getCoupon();
                origin_price = commodity.getOriginPrice();
                price = commodity.getPrice();
                freePostage = commodity.isFreePostage();
                expired = commodity.isExpired();
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasCoupon) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (freePostage) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (expired) {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                }
            }
            // For example, saleNum 25 gives "25人购买", and a null commodity gives "0人购买".
            str_buyer = new StringBuilder().append(saleNum).append("人购买").toString();
            // hasCoupon picks the price label and, through couponVisibility, shows or hides the
            // coupon block, its divider and the original price together.
            if (hasCoupon) {
                str_price_hint = "券后价";
            } else {
                str_price_hint = "专享价";
            }
            if (hasCoupon) {
                couponVisibility = View.VISIBLE;
            } else {
                couponVisibility = View.GONE;
            }
            // Appending a double keeps Java's default formatting: 99.5 gives "原价: 99.5" and 100
            // gives "原价: 100.0".
            str_origin_price = new StringBuilder().append("原价: ").append(origin_price).toString();
            str_price = TextUtil.getSpanPrice(price);
            if (freePostage) {
                postageVisibility = View.VISIBLE;
            } else {
                postageVisibility = View.GONE;
            }
            // expired drives three outputs: the coupon background's overdue state, the status text
            // in mboundView11, and the expiry line, which is GONE when expired and VISIBLE
            // otherwise.
            if (expired) {
                couponOverdue = true;
            } else {
                couponOverdue = false;
            }
            if (expired) {
                couponStatus = "优惠券已过期";
            } else {
                couponStatus = "立即领券";
            }
            if (expired) {
                expireMsgVisibility = View.GONE;
            } else {
                expireMsgVisibility = View.VISIBLE;
            }
            // A null coupon leaves couponPrice at 0 and couponExpireDate at null. StringBuilder
            // appends null as the text "null", so the expiry line then reads "有效期至null".
            if (coupon != null) {
                couponPrice = coupon.getPrice();
                couponExpireDate = coupon.getExpireDate();
            }
            String money = PriceUtils.formatPrice(couponPrice);
            str_coupon_expire = new StringBuilder().append("有效期至").append(couponExpireDate).toString();
            // The formatted amount is used only in this label; for example, if formatPrice returns
            // "5", the label is "5元优惠券".
            str_coupon_price = new StringBuilder().append(money).append("元优惠券").toString();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.buyerNv, str_buyer);
            // buyerNv takes postageVisibility, so the sale count shows only when freePostage is
            // true.
            this.buyerNv.setVisibility(postageVisibility);
            this.coupon.setVisibility(couponVisibility);
            this.coupon.setOverdue(couponOverdue);
            this.couponDivide.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponPrice, str_coupon_price);
            TextViewBindingAdapter.setText(this.expireMsg, str_coupon_expire);
            this.expireMsg.setVisibility(expireMsgVisibility);
            // mboundView11 has no public field, so its status text is set only through this
            // binding.
            TextViewBindingAdapter.setText(this.mboundView11, couponStatus);
            TextViewBindingAdapter.setText(this.originPriceTv, str_origin_price);
            this.originPriceTv.setVisibility(couponVisibility);
            this.postage.setVisibility(postageVisibility);
            TextViewBindingAdapter.setText(this.priceHint, str_price_hint);
            // The price is a SpannableString passed as a CharSequence, so its spans reach the
            // view.
            TextViewBindingAdapter.setText(this.priceTv, str_price);
            TextViewBindingAdapter.setText(this.title, str_title);
        }
    }

    @NonNull
    public static ViewholderComodityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderComodityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_comodity_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderComodityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderComodityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and left unattached; bind then validates the
        // root tag.
        return bind(inflater.inflate(R.layout.viewholder_comodity_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderComodityHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderComodityHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout marker throws a RuntimeException that includes the
        // tag it found.
        if ("layout/viewholder_comodity_header_0".equals(view.getTag())) {
            return new ViewholderComodityHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
