/*
 * Parcelable row whose writeToParcel and Parcel constructor move type, text and image in the same
 * order; a Parcel holds no field names, so both sides must keep that order.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a commodity description: type 3 is an image, any other type is text.
 */
public class Content implements Parcelable {
    private int type;
    private String text;
    private ImageInfo image;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ImageInfo getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeParcelable(this.image, flags);
    }

    protected Content(Parcel in) {
        this.type = in.readInt();
        this.text = in.readString();
        // The nested image is read with ImageInfo's class loader so its CREATOR can be found; a
        // null image written by writeParcelable reads back as null.
        this.image = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
