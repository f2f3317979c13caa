/*
 * Parcelable node of a category tree: each Category carries its own attributes plus an optional
 * array of child Category objects, so a whole subtree travels through one Parcel. writeToParcel
 * and the Parcel constructor must visit the ten fields in the same order, and CREATOR connects
 * that constructor to Android's unparceling.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {
    private int id;
    private String desc;
    /**
     * Gson fills this field from either the "cname" or the "name" JSON key.
     */
    @SerializedName(value = "cname", alternate = "name")
    private String cname;
    private int fid;
    private int cid;
    private int parentId;
    private int weight;
    private String imageUrl;
    private Category[] categories;
    private boolean sortEnabled;

    protected Category(Parcel in) {
        cname = in.readString();
        weight = in.readInt();
        id = in.readInt();
        fid = in.readInt();
        cid = in.readInt();
        imageUrl = in.readString();
        // Children are rebuilt recursively through this class's own CREATOR, and a null array
        // written by writeTypedArray reads back as null.
        categories = in.createTypedArray(CREATOR);
        desc = in.readString();
        sortEnabled = in.readByte() != 0;
        parentId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the constructor exactly, because inserting or swapping one
        // write shifts every later read.
        dest.writeString(cname);
        dest.writeInt(weight);
        dest.writeInt(id);
        dest.writeInt(fid);
        dest.writeInt(cid);
        dest.writeString(imageUrl);
        dest.writeTypedArray(categories, flags);
        dest.writeString(desc);
        // The flag is stored as one byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte((byte) (sortEnabled ? 1 : 0));
        dest.writeInt(parentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category[] getCategories() {
        return categories;
    }

    public String getCname() {
        return cname;
    }

    public int getWeight() {
        return weight;
    }

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public int getCid() {
        return cid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public int getParentId() {
        return parentId;
    }
}
