/*
 * Channel tab that is both a Room row and a Parcelable. Room can build rows with the public
 * no-argument constructor and the setters, while CREATOR rebuilds parcelled tabs through the
 * Parcel constructor. The two paths are independent, so a new field needs a getter and setter for
 * Room and matching lines in both writeToParcel and the Parcel constructor.
 */
package com.bratanor.dudu.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home channel tab, stored in table "tab" with id as primary key.
 */
@Entity(tableName = "tab")
public class Tab implements Parcelable {
    /**
     * id alone identifies a row, so two tabs with the same id cannot be stored as separate rows.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String imageUrl;
    private String title;
    private String desc;

    public Tab() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, name, imageUrl, title, desc; the Parcel constructor reads them
        // back in that order, by position.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    protected Tab(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<Tab> CREATOR = new Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel source) {
            return new Tab(source);
        }

        @Override
        public Tab[] newArray(int size) {
            return new Tab[size];
        }
    };
}
