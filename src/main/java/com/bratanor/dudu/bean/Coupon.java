/*
 * Holds one coupon's attributes and lets it move through a Parcel, and Commodity also embeds it in
 * its own table as coupon_-prefixed columns. Each of the twelve fields has a getter and a setter.
 * The Parcel constructor and writeToParcel handle all twelve in one shared order, and equality
 * depends on id alone.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {
    /**
     * 优惠券过期类型
     */
    private String expireMsg;
    /**
     * 优惠券剩余时间 天
     */
    private int day;
    /**
     * 优惠券链接
     */
    private String link;
    /**
     * 优惠券编号
     */
    private String couponId;
    /**
     * 优惠券短链接
     */
    private String shortLink;
    /**
     * 优惠券总领取量
     */
    private int receive;
    /**
     * Numeric key used by equals and hashCode, separate from the string couponId field above.
     */
    private int id;
    /**
     * 优惠券使用条件
     */
    private String condition;
    /**
     * 优惠券剩余数量
     */
    private int surplus;
    /**
     * 优惠券剩余倒计时
     */
    private String countDownTime;
    /**
     * 优惠券不带时分秒的有效期
     */
    private String expireDate;

    /**
     * 优惠券面额
     */
    private double price;


    /**
     * Lets an empty coupon be created and then filled through the setters.
     */
    public Coupon() {
    }

    /**
     * Reads the fields in writeToParcel's order, which places price after receive rather than
     * where the field is declared; the position in the parcel is what must match, not the
     * declaration order.
     */
    protected Coupon(Parcel in) {
        this.expireMsg = in.readString();
        this.day = in.readInt();
        this.link = in.readString();
        this.couponId = in.readString();
        this.shortLink = in.readString();
        this.receive = in.readInt();
        this.price = in.readDouble();
        this.id = in.readInt();
        this.condition = in.readString();
        this.surplus = in.readInt();
        this.countDownTime = in.readString();
        this.expireDate = in.readString();
    }

    /**
     * Android uses this static creator to rebuild coupons, including the one Commodity reads with
     * readParcelable.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getExpireMsg() {
        return expireMsg;
    }

    public void setExpireMsg(String expireMsg) {
        this.expireMsg = expireMsg;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public double getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's read order, so change both methods together.
        dest.writeString(this.expireMsg);
        dest.writeInt(this.day);
        dest.writeString(this.link);
        dest.writeString(this.couponId);
        dest.writeString(this.shortLink);
        dest.writeInt(this.receive);
        dest.writeDouble(this.price);
        dest.writeInt(this.id);
        dest.writeString(this.condition);
        dest.writeInt(this.surplus);
        dest.writeString(this.countDownTime);
        dest.writeString(this.expireDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coupon)) return false;

        Coupon coupon = (Coupon) o;

        return id == coupon.id;

    }

    @Override
    public int hashCode() {
        // Returning id directly stays consistent with equals, because equal ids give equal hashes.
        return id;
    }
}
