/*
 * Holds eight refer values for statistics: keyword, index, referId, display, itemId, recoItemId,
 * dec and webUserId. Callers fill an instance either with the no-arg constructor and setters or
 * with the Builder; webUserId has no setter, so only the Builder or a copy can set it. Copies come
 * from of(), copyValue() or clone(), and each carries all eight fields. The object is passed
 * between components as a Parcelable and is turned into named key/value pairs by toPairs().
 */
package com.bratanor.uilib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

public class StatisticRefer implements Parcelable, Cloneable {
    private String keyword;
    private int index;
    private String referId;
    private String display;
    private String itemId; //商品id
    private String recoItemId;
    private String dec;
    private String webUserId;

    /**
     * Goes through Builder(originRefer), which reads every field of the source, so a null argument
     * throws NullPointerException.
     */
    public static StatisticRefer of(StatisticRefer originRefer) {
        return new StatisticRefer.Builder(originRefer).build();
    }

    public String getKeyword() {
        return keyword;
    }

    public int getIndex() {
        return index;
    }

    public String getReferId() {
        return referId;
    }

    public String getDisplay() {
        return display;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getRecoItemId() {
        return recoItemId;
    }

    public void setRecoItemId(String recoItemId) {
        this.recoItemId = recoItemId;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getWebUserId() {
        return webUserId;
    }

    /**
     * Copies the fields one by one into a new instance. The fields are Strings and an int, so this
     * shallow copy shares no mutable state with the original.
     */
    public StatisticRefer copyValue() {
        StatisticRefer refer = new StatisticRefer();
        refer.itemId = this.itemId;
        refer.display = this.display;
        refer.index = this.index;
        refer.keyword = this.keyword;
        refer.referId = this.referId;
        refer.recoItemId = this.recoItemId;
        refer.dec = this.dec;
        refer.webUserId = this.webUserId;
        return refer;
    }

    @Override
    public StatisticRefer clone() {
        StatisticRefer refer;
        try {
            // The class implements Cloneable, so super.clone() does not throw here. copyValue() is
            // reached only if that exception occurs, and it gives an equivalent copy.
            refer = (StatisticRefer) super.clone();
        } catch (CloneNotSupportedException e) {
            refer = this.copyValue();
        }
        return refer;
    }

    /**
     * Fluent builder whose setters return this, so calls can be chained. build() creates a new
     * StatisticRefer on each call, so one builder can produce several independent instances.
     */
    public static class Builder {
        private String keyword;
        private int index;
        private String referId;
        private String display;
        private String itemId; //商品id
        private String recoItemId;
        private String dec;
        private String webUserId;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing refer, so callers can change a few fields and keep
         * the others.
         */
        public Builder(StatisticRefer originRefer) {
            this.keyword = originRefer.keyword;
            this.index = originRefer.index;
            this.referId = originRefer.referId;
            this.display = originRefer.display;
            this.itemId = originRefer.itemId;
            this.recoItemId = originRefer.recoItemId;
            this.dec = originRefer.dec;
            this.webUserId = originRefer.webUserId;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder index(int index) {
            this.index = index;
            return this;
        }

        public Builder referId(String referId) {
            this.referId = referId;
            return this;
        }

        public Builder display(String display) {
            this.display = display;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder recoItemId(String recoItemId) {
            this.recoItemId = recoItemId;
            return this;
        }

        public Builder dec(String dec) {
            this.dec = dec;
            return this;
        }

        public Builder webUserId(String webUserId) {
            this.webUserId = webUserId;
            return this;
        }

        public StatisticRefer build() {
            StatisticRefer statisticRefer = new StatisticRefer();
            statisticRefer.keyword = this.keyword;
            statisticRefer.index = this.index;
            statisticRefer.display = this.display;
            statisticRefer.referId = this.referId;
            statisticRefer.itemId = this.itemId;
            statisticRefer.recoItemId = this.recoItemId;
            statisticRefer.dec = this.dec;
            statisticRefer.webUserId = this.webUserId;
            return statisticRefer;
        }
    }

    public StatisticRefer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order keyword, index, referId, display, itemId, recoItemId, dec, webUserId
        // must match the reads in the Parcel constructor. Reordering one side alone shifts every
        // value that follows.
        dest.writeString(this.keyword);
        dest.writeInt(this.index);
        dest.writeString(this.referId);
        dest.writeString(this.display);
        dest.writeString(this.itemId);
        dest.writeString(this.recoItemId);
        dest.writeString(this.dec);
        dest.writeString(this.webUserId);
    }

    /**
     * Reads in the same order that writeToParcel writes. CREATOR uses this constructor to rebuild
     * an instance.
     */
    protected StatisticRefer(Parcel in) {
        this.keyword = in.readString();
        this.index = in.readInt();
        this.referId = in.readString();
        this.display = in.readString();
        this.itemId = in.readString();
        this.recoItemId = in.readString();
        this.dec = in.readString();
        this.webUserId = in.readString();
    }

    public static final Parcelable.Creator<StatisticRefer> CREATOR = new Parcelable.Creator<StatisticRefer>() {
        @Override
        public StatisticRefer createFromParcel(Parcel source) {
            return new StatisticRefer(source);
        }

        @Override
        public StatisticRefer[] newArray(int size) {
            return new StatisticRefer[size];
        }
    };

    /**
     * Returns seven pairs with fixed key names. The keys referer_id, h5_user_id and the_index
     * differ from the field names, index is boxed into an Integer, and any null field is passed on
     * as a null value.
     */
    public Pair[] toPairs() {
        return new Pair[]{
                Pair.create("referer_id", referId),
                Pair.create("dec", dec),
                Pair.create("h5_user_id", webUserId),
                Pair.create("display", display),
                Pair.create("the_index", index),
                Pair.create("keyword", keyword),
                Pair.create("reco_item_id", recoItemId),
        };

    }
}
