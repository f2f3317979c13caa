package com.bratanor.dudu.bean;

import org.parceler.Parcel;

/**
 * A photo for the viewer: its URL and an optional thumbnail URL. Passed with Parcels.wrap.
 */
@Parcel
public class PhotoUrl {
    String url;
    String thumbnail;

    public PhotoUrl() {
    }

    public static PhotoUrl create(String url) {
        return create(url, null);
    }

    public static PhotoUrl create(String url, String thumbnail) {
        PhotoUrl photoUrl = new PhotoUrl();
        photoUrl.url = url;
        photoUrl.thumbnail = thumbnail;
        return photoUrl;
    }

    public String getUrl() {
        return url;
    }
}
