/*
 * Holds the account of the signed-in user and serves it through IUser. The group is turned into a
 * UserGroup on read, the phone number can be masked for display, and the login type can be turned
 * into a label. The object travels as JSON through the shared GsonManager or through a Parcel. The
 * Parcel write and read walk all 18 fields in one fixed order that must match.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peltara.servicemodule.Ibean.IUser;
import com.peltara.servicemodule.Ibean.UserGroup;
import com.peltara.servicemodule.manager.GsonManager;

public class User implements Parcelable, IUser {
    private long id;
    /**
     * Stored as a raw int and only turned into a UserGroup on read.
     */
    private int userGroup;
    private String name;
    private String nickName;
    private String desc;
    private String token;
    private String phone;
    private boolean isNew;
    private boolean isAgent;
    private boolean bind;//是否绑定了手机号
    private String avatar;//头像链接
    private int loginType;//登陆类型
    private String qqName;
    private String weixinName;
    private String weiboName;
    private boolean bindQQ;
    private boolean bindWeibo;
    private boolean bindWeixin;

    @Override
    public long getId() {
        return id;
    }

    /**
     * Calls UserGroup.fromType on each read, so the stored int is the only state and no converted
     * value is cached.
     */
    public UserGroup getUserGroup() {
        return UserGroup.fromType(userGroup);
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public boolean isBind() {
        return bind;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getQqName() {
        return qqName;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public boolean isBindQQ() {
        return bindQQ;
    }

    public boolean isBindWeibo() {
        return bindWeibo;
    }

    public boolean isBindWeixin() {
        return bindWeixin;
    }

    /**
     * Returns phone unchanged when it is null, empty or not exactly 11 characters long. Otherwise
     * it replaces the characters at indices 3 to 6 with four stars, so "13812345678" becomes
     * "138****5678".
     */
    public String getBlurPhone(){
        if (TextUtils.isEmpty(phone) || phone.length() != 11) return phone;
        StringBuilder builder = new StringBuilder(phone);
        builder.replace(3,7,"****");
        return builder.toString();
    }

    /**
     * Converts the whole object with the shared Gson instance, so the token, phone and all other
     * fields end up in the JSON.
     */
    @Override
    public String toJsonString() {
        return GsonManager.instance().toJson(this);
    }

    @Override
    public String toString() {
        // Lists all 18 fields, with string values in single quotes.
        return "User{" +
                "id=" + id +
                ", userGroup=" + userGroup +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", desc='" + desc + '\'' +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", isNew=" + isNew +
                ", isAgent=" + isAgent +
                ", bind=" + bind +
                ", avatar='" + avatar + '\'' +
                ", loginType=" + loginType +
                ", qqName='" + qqName + '\'' +
                ", weixinName='" + weixinName + '\'' +
                ", weiboName='" + weiboName + '\'' +
                ", bindQQ=" + bindQQ +
                ", bindWeibo=" + bindWeibo +
                ", bindWeixin=" + bindWeixin +
                '}';
    }

    /**
     * The name argument goes into nickName, not name. isAgent is forced to true, the int id widens
     * to the long field, and all other fields keep their defaults.
     */
    public User(int id, String token, String name) {
        this.id = id;
        this.nickName = name;
        this.token = token;
        this.isAgent = true;
    }

    /**
     * Maps loginType 1 to "微信" and 2 to "QQ". Any other value, including the default 0, gives
     * "手机号".
     */
    public String getStatisLoginType() {
        return loginType == 1 ? "微信":loginType == 2?"QQ":"手机号";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 18 fields in declaration order, with each boolean as one byte, 1 for true and 0
     * for false. The Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.userGroup);
        dest.writeString(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.desc);
        dest.writeString(this.token);
        dest.writeString(this.phone);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bind ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeInt(this.loginType);
        dest.writeString(this.qqName);
        dest.writeString(this.weixinName);
        dest.writeString(this.weiboName);
        dest.writeByte(this.bindQQ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bindWeibo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bindWeixin ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step by step. A nonzero byte becomes true.
     */
    protected User(Parcel in) {
        this.id = in.readLong();
        this.userGroup = in.readInt();
        this.name = in.readString();
        this.nickName = in.readString();
        this.desc = in.readString();
        this.token = in.readString();
        this.phone = in.readString();
        this.isNew = in.readByte() != 0;
        this.isAgent = in.readByte() != 0;
        this.bind = in.readByte() != 0;
        this.avatar = in.readString();
        this.loginType = in.readInt();
        this.qqName = in.readString();
        this.weixinName = in.readString();
        this.weiboName = in.readString();
        this.bindQQ = in.readByte() != 0;
        this.bindWeibo = in.readByte() != 0;
        this.bindWeixin = in.readByte() != 0;
    }

    /**
     * The framework finds this field by name to rebuild User objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
