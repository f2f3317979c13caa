/*
 * Holds one list entry, either a commodity or a super coupon, with its price, coupon, expiry,
 * platform and sale flags. Outside code can only read the fields through getters. Values come in
 * through the default constructor or through the Parcel constructor. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, because the Parcel stores values by
 * position. toPairs turns a few fields into key/value pairs.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import com.bratanor.uilib.util.CommonUtil;

public class ListContent implements android.os.Parcelable {

    /**
     * Values for the type field.
     */
    public final static int TYPE_COMMODITY = 1;//商品
    public final static int TYPE_CARD = 2;    //超级券

    /**
     * Values for the platform field.
     */
    public final static int PLATFORM_TAOBAO = 1;
    public final static int PLATFORM_TMALL = 2;

    private String commodityId;
    private String title;
    private double price;//商品券后价
    private int id;
    private int saleNum;
    private double originPrice;
    private int type;//1:商品 2:超级券
    private String url;//商品详情url
    private String image;//商品图片url
    private boolean isFreePostage;//是否包邮
    private boolean isExpired;//优惠券是否过期
    private boolean isFavorited;//是否已收藏
    private int platform;//平台类型 1：淘宝 2：天猫
    private String [] keywords;//关键字
    private String couponValue;//优惠券金额
    private boolean hasCoupon;//是否含有优惠券
    private int cid;
    private String expireDate;
    private String expireMsg;
    private boolean expiring;//是否即将过期

    //1:自营 0:非自营
    private int itemType;

    private String recComment;

    private boolean isSoldOut;//是否售罄

    /**
     * Stored as a long and parceled with writeLong. toPairs sends it as a string under the key
     * "item_type".
     */
    private long taobaoCid;//淘宝cid

    /**
     * Parceled as a float, so it has less precision than the double price fields.
     */
    private float agentCommission;//推广赚

    private boolean largeCoupon;//是否大额券

    private boolean showExpireMsg;

    public String getCommodityId() {
        return commodityId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public boolean isFreePostage() {
        return isFreePostage;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public int getPlatform() {
        return platform;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public int getCid() {
        return cid;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireMsg() {
        return expireMsg;
    }

    public boolean isExpiring() {
        return expiring;
    }

    public int getItemType() {
        return itemType;
    }

    public String getRecComment() {
        return recComment;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }


    public float getAgentCommission() {
        return agentCommission;
    }

    public boolean isLargeCoupon() {
        return largeCoupon;
    }

    public boolean getShowExpireMsg() {
        return showExpireMsg;
    }

    /**
     * Builds seven pairs whose values have mixed types: strings, the int id and the double price,
     * so the array is a raw Pair[]. "item_type" carries taobaoCid rather than type. "quan_price"
     * is computed by CommonUtil.getCouponPrice from couponValue. "source" is "自营" only when
     * itemType equals Commodity.TYPE_SELF, and is otherwise an empty string.
     */
    public Pair[] toPairs() {
        return new Pair[]{
                Pair.create("item_id", commodityId),
                Pair.create("item_title", title),
                Pair.create("commodity_id", id),
                Pair.create("item_price", price),
                Pair.create("item_type", String.valueOf(taobaoCid)),
                Pair.create("quan_price",CommonUtil.getCouponPrice(getCouponValue())),
                Pair.create("source",itemType == Commodity.TYPE_SELF?"自营":""),
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 27 fields in a fixed order that the Parcel constructor reads back one for one.
     * agentCommission, largeCoupon, taobaoCid and showExpireMsg are written last, not in
     * declaration order. A new field must be appended at the same position here and in the
     * constructor, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodityId);
        dest.writeString(this.title);
        dest.writeDouble(this.price);
        dest.writeInt(this.id);
        dest.writeInt(this.saleNum);
        dest.writeDouble(this.originPrice);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.image);
        // Booleans travel as one byte, 1 for true and 0 for false, and are read back with a
        // nonzero test.
        dest.writeByte(this.isFreePostage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFavorited ? (byte) 1 : (byte) 0);
        dest.writeInt(this.platform);
        // A null keywords array is written as a null marker, so createStringArray gives null back
        // rather than an empty array.
        dest.writeStringArray(this.keywords);
        dest.writeString(this.couponValue);
        dest.writeByte(this.hasCoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cid);
        dest.writeString(this.expireDate);
        dest.writeString(this.expireMsg);
        dest.writeByte(this.expiring ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
        dest.writeString(this.recComment);
        dest.writeByte(this.isSoldOut ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.agentCommission);
        dest.writeByte(this.largeCoupon ? (byte) 1 : (byte) 0);
        dest.writeLong(this.taobaoCid);
        dest.writeByte(this.showExpireMsg ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves strings and keywords null, numbers 0 and flags false.
     */
    public ListContent() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading a Parcel from
     * another layout fills fields with the wrong values.
     */
    protected ListContent(Parcel in) {
        this.commodityId = in.readString();
        this.title = in.readString();
        this.price = in.readDouble();
        this.id = in.readInt();
        this.saleNum = in.readInt();
        this.originPrice = in.readDouble();
        this.type = in.readInt();
        this.url = in.readString();
        this.image = in.readString();
        this.isFreePostage = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.isFavorited = in.readByte() != 0;
        this.platform = in.readInt();
        this.keywords = in.createStringArray();
        this.couponValue = in.readString();
        this.hasCoupon = in.readByte() != 0;
        this.cid = in.readInt();
        this.expireDate = in.readString();
        this.expireMsg = in.readString();
        this.expiring = in.readByte() != 0;
        this.itemType = in.readInt();
        this.recComment = in.readString();
        this.isSoldOut = in.readByte() != 0;
        this.agentCommission = in.readFloat();
        this.largeCoupon = in.readByte() != 0;
        this.taobaoCid = in.readLong();
        this.showExpireMsg = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this static field by name when it rebuilds ListContent
     * objects from a Parcel.
     */
    public static final Parcelable.Creator<ListContent> CREATOR = new Parcelable.Creator<ListContent>() {
        @Override
        public ListContent createFromParcel(Parcel source) {
            return new ListContent(source);
        }

        @Override
        public ListContent[] newArray(int size) {
            return new ListContent[size];
        }
    };
}
