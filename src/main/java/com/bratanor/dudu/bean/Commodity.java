/*
 * Describes one product as both a Room row in the "commodity" table and a Parcelable passed
 * between Android components. Room stores the scalar fields directly, flattens the Coupon and
 * Status objects into prefixed columns, and skips the Category. The Parcel path carries all of
 * them, including the Category. Price helpers split price into an integer part and a fractional
 * digit string, getCouponFreeText picks a label from the coupon and postage flags, and toPairs
 * flattens a few fields into key/value pairs. equals and hashCode both base identity on id
 * together with commodityId.
 */
package com.bratanor.dudu.bean;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import java.util.Locale;

@Entity(tableName = "commodity")
public class Commodity implements Parcelable {

    /**
     * These values are compared against itemType, and toPairs adds its fixed source label only
     * when itemType equals TYPE_SELF.
     */
    public static final int TYPE_TAOBAO = 0;
    public static final int TYPE_SELF = 1;
    /**
     * Coupon columns are stored in this table with a coupon_ prefix, which keeps them from
     * clashing with Commodity columns of the same name, such as id and price.
     */
    @Embedded(prefix = "coupon_")
    private Coupon coupon;
    private String image;
    private int saleNum;
    private double originPrice;
    private String url;
    /**
     * Room uses this as the primary key, and equals and hashCode also use it together with
     * commodityId.
     */
    @PrimaryKey
    private long id;
    private String commodityDetailUrl;
    /**
     * Room does not persist this field, so a commodity read back from the table has a null
     * category, although the Parcel path still carries it.
     */
    @Ignore
    private Category category;
    private String commodityId;
    private String subTitle;
    private String title;
    private String introduction;
    private double dsr;
    private double commission;
    private String sellerId;
    private String thumbnail;
    /**
     * Status fields become status_-prefixed columns of this table.
     */
    @Embedded(prefix = "status_")
    private Status status;
    private double price;
    private String planLink;
    private boolean isTianmao;
    private String createTime;
    private String combineLink;
    private int cid;
    private String tbPassword;
    private int commissionType;
    private ImageInfo[] photo;
    private boolean hasCoupon;
    private boolean isFreePostage;
    private boolean isFavorited;
    private Content[] descContentList;
    private String helpUrl;
    private int couponId;
    private int itemType;
    private boolean isSoldOut;
    private float agentCommission;
    private int platform;
    private String couponValue;
    private String couponApiUrl;
    private boolean isExpired;

    /**
     * Lets an empty instance be created and then filled through the setters; the Parcel
     * constructor is protected and is used by CREATOR.
     */
    public Commodity() {
    }

    public Content[] getDescContentList() {
        return descContentList;
    }

    public int getCouponId() {
        return couponId;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getImage() {
        return image;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public long getId() {
        return id;
    }

    public String getCommodityDetailUrl() {
        return commodityDetailUrl;
    }

    public Category getCategory() {
        return category;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public double getDsr() {
        return dsr;
    }

    public double getCommission() {
        return commission;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Status getStatus() {
        return status;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Truncates toward zero, so 12.99 becomes 12; pair it with getDecimalPrice to render the two
     * parts separately.
     */
    public int getIntPrice() {
        return (int) price;
    }

    /**
     * Returns only the digits after the decimal point, as computed by getDecimal.
     */
    public String getDecimalPrice() {
        return getDecimal(price);
    }

    public String getPlanLink() {
        return planLink;
    }

    public boolean isTianmao() {
        return isTianmao;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCombineLink() {
        return combineLink;
    }

    public int getCid() {
        return cid;
    }

    public String getUrl() {
        return url;
    }

    public String getTbPassword() {
        return tbPassword;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public ImageInfo[] getPhoto() {
        return photo;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public boolean isFreePostage() {
        return isFreePostage;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public int getPlatform() {
        return platform;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCouponApiUrl() {
        return couponApiUrl;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public float getAgentCommission() {
        return agentCommission;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCommodityDetailUrl(String commodityDetailUrl) {
        this.commodityDetailUrl = commodityDetailUrl;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setDsr(double dsr) {
        this.dsr = dsr;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPlanLink(String planLink) {
        this.planLink = planLink;
    }

    public void setTianmao(boolean tianmao) {
        isTianmao = tianmao;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCombineLink(String combineLink) {
        this.combineLink = combineLink;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTbPassword(String tbPassword) {
        this.tbPassword = tbPassword;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public void setPhoto(ImageInfo[] photo) {
        this.photo = photo;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setFreePostage(boolean freePostage) {
        isFreePostage = freePostage;
    }

    public void setDescContentList(Content[] descContentList) {
        this.descContentList = descContentList;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setCouponApiUrl(String couponApiUrl) {
        this.couponApiUrl = couponApiUrl;
    }

    public void setAgentCommission(float agentCommission) {
        this.agentCommission = agentCommission;
    }

    /**
     * Chooses a label from the two flags: both set gives the first string, only hasCoupon gives
     * the second, only isFreePostage gives the third, and neither gives an empty string.
     */
    public String getCouponFreeText() {
        return hasCoupon && isFreePostage ?
                "券后包邮" :
                hasCoupon ? "券后优惠" : isFreePostage ? "专享包邮" : "";
    }

    /**
     * Keeps the fractional part of price, formats it to two places and strips the leading "0.", so
     * callers get just the decimal digits.
     */
    private String getDecimal(double price) {
        price = price - (long) price;
        // Locale.CHINA fixes '.' as the separator that the replace below looks for, and %.2f turns
        // 12.5 minus 12 into "0.50".
        String strDec = String.format(Locale.CHINA, "%.2f", price);
        // Drops one trailing zero, so 12.5 gives "0.50" and then "0.5", while 12.0 gives "0.00"
        // and then "0.0".
        if (strDec.charAt(strDec.length() - 1) == '0')
            strDec = strDec.substring(0, strDec.length() - 1);
        // Removing "0." leaves the digits: "0.5" gives "5", "0.05" gives "05", and "0.0" gives
        // "0".
        return strDec.replace("0.", "");
    }

    /**
     * Two commodities are equal when their ids match and their commodityIds are both null or equal
     * by value; all other fields, including price and the flags, are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Commodity)) return false;

        Commodity commodity = (Commodity) o;

        return id == commodity.id &&
                (commodityId != null ? commodityId.equals(commodity.commodityId) : commodity.commodityId == null);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes in the
        // hash of commodityId, so objects that equals treats as equal also hash alike.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (commodityId != null ? commodityId.hashCode() : 0);
        return result;
    }

    /**
     * Builds seven key/value pairs whose values mix String, Long and Double. item_type carries cid
     * as a string, quan_price is the coupon's price or zero when there is no coupon, and source
     * holds the fixed label when itemType equals TYPE_SELF and an empty string otherwise.
     */
    public Pair[] toPairs() {
        // In the quan_price ternary the int 0 is promoted to double, so that pair's value is a
        // Double in both branches.
        return new Pair[]{
                Pair.create("item_id", commodityId),
                Pair.create("item_title", title),
                Pair.create("item_type", String.valueOf(cid)),
                Pair.create("commodity_id", id),
                Pair.create("item_price", price),
                Pair.create("quan_price", coupon == null ? 0 : coupon.getPrice()),
                Pair.create("source", itemType == TYPE_SELF ? "自营" : "")
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one by one, so a
     * new field must be added at the same position in both methods or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.couponId);
        // Nested parcelables are written together with their class name, so a null coupon,
        // category or status round-trips as null.
        dest.writeParcelable(this.coupon, flags);
        dest.writeString(this.image);
        dest.writeInt(this.saleNum);
        dest.writeDouble(this.originPrice);
        dest.writeLong(this.id);
        dest.writeString(this.commodityDetailUrl);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.commodityId);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
        dest.writeString(this.introduction);
        dest.writeDouble(this.dsr);
        dest.writeDouble(this.commission);
        dest.writeString(this.sellerId);
        dest.writeString(this.thumbnail);
        dest.writeParcelable(this.status, flags);
        dest.writeDouble(this.price);
        dest.writeString(this.planLink);
        // Booleans travel as a single byte, 1 or 0, and are read back as true for any non-zero
        // byte.
        dest.writeByte(this.isTianmao ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.combineLink);
        dest.writeInt(this.cid);
        dest.writeString(this.url);
        dest.writeString(this.tbPassword);
        dest.writeInt(this.commissionType);
        // Arrays go through writeTypedArray, and the constructor rebuilds them with
        // ImageInfo.CREATOR and Content.CREATOR in the matching order.
        dest.writeTypedArray(this.photo, flags);
        dest.writeByte(this.hasCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFreePostage ? (byte) 1 : (byte) 0);
        dest.writeTypedArray(this.descContentList, flags);
        dest.writeByte(this.isFavorited ? (byte) 1 : (byte) 0);
        dest.writeString(this.helpUrl);
        dest.writeInt(this.itemType);
        dest.writeByte(this.isSoldOut ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.agentCommission);
        dest.writeInt(this.platform);
        dest.writeString(this.couponValue);
        dest.writeString(this.couponApiUrl);
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back each field in the order writeToParcel wrote it, and is reached through
     * CREATOR.createFromParcel.
     */
    protected Commodity(Parcel in) {
        this.couponId = in.readInt();
        // The class loaders are passed so that readParcelable can locate the Coupon, Category and
        // Status creators.
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.image = in.readString();
        this.saleNum = in.readInt();
        this.originPrice = in.readDouble();
        this.id = in.readLong();
        this.commodityDetailUrl = in.readString();
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.commodityId = in.readString();
        this.subTitle = in.readString();
        this.title = in.readString();
        this.introduction = in.readString();
        this.dsr = in.readDouble();
        this.commission = in.readDouble();
        this.sellerId = in.readString();
        this.thumbnail = in.readString();
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.price = in.readDouble();
        this.planLink = in.readString();
        this.isTianmao = in.readByte() != 0;
        this.createTime = in.readString();
        this.combineLink = in.readString();
        this.cid = in.readInt();
        this.url = in.readString();
        this.tbPassword = in.readString();
        this.commissionType = in.readInt();
        this.photo = in.createTypedArray(ImageInfo.CREATOR);
        this.hasCoupon = in.readByte() != 0;
        this.isFreePostage = in.readByte() != 0;
        this.descContentList = in.createTypedArray(Content.CREATOR);
        this.isFavorited = in.readByte() != 0;
        this.helpUrl = in.readString();
        this.itemType = in.readInt();
        this.isSoldOut = in.readByte() != 0;
        this.agentCommission = in.readFloat();
        this.platform = in.readInt();
        this.couponValue = in.readString();
        this.couponApiUrl = in.readString();
        this.isExpired = in.readByte() != 0;
    }

    /**
     * The Android Parcelable machinery uses this static field to rebuild single Commodity objects
     * and arrays of them.
     */
    public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
        @Override
        public Commodity createFromParcel(Parcel source) {
            return new Commodity(source);
        }

        @Override
        public Commodity[] newArray(int size) {
            return new Commodity[size];
        }
    };
}
