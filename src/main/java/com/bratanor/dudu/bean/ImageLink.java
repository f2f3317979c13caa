/*
 * Parcelable link item whose six fields are written and read in one fixed order: id, title, text,
 * imageUrl, url, then urls. Reading goes by position, so a new field must be added at the same
 * place in both methods.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Image with a link: banners, grids, categories and the home guide. When urls is present it is
 * used instead of url.
 */
public class ImageLink implements Parcelable {
    private int id;
    private String title;
    private String text;
    private String imageUrl;
    private String url;
    private String[] urls;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String[] getUrls() {
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
        // writeStringArray paired with createStringArray keeps a null urls array null and an empty
        // one empty after unparcelling.
        dest.writeStringArray(this.urls);
    }

    protected ImageLink(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.imageUrl = in.readString();
        this.url = in.readString();
        this.urls = in.createStringArray();
    }

    public static final Creator<ImageLink> CREATOR = new Creator<ImageLink>() {
        @Override
        public ImageLink createFromParcel(Parcel source) {
            return new ImageLink(source);
        }

        @Override
        public ImageLink[] newArray(int size) {
            return new ImageLink[size];
        }
    };
}
