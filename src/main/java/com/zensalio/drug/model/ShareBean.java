/*
 * Carries one share's settings between screens. Fields are public and may be set directly or
 * through the few setters. writeToParcel and the Parcel constructor handle the same eleven fields
 * in the same order: type first as an int, then the ten strings. CREATOR is what Android calls to
 * rebuild the object from a Parcel.
 */
package com.zensalio.drug.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * What one share sends: to which platform (platform, the share SDK's name), of which kind (type),
 * and the title, text, link and picture. Passed between screens as a Parcelable.
 */
public class ShareBean implements Parcelable {

    public int type;
    public String platform;
    public String title;
    public String content;
    public String url;
    public String shortUrl;
    public String shareUrl;
    public String imagePath;
    public String imageUrl;
    public String fallbackImageUrl;
    public String icon;

    public ShareBean(int type) {
        this.type = type;
    }

    /**
     * Reads must match writeToParcel field for field and in order; adding a field on one side only
     * would shift every later string.
     */
    protected ShareBean(Parcel in) {
        type = in.readInt();
        platform = in.readString();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        shortUrl = in.readString();
        shareUrl = in.readString();
        imagePath = in.readString();
        imageUrl = in.readString();
        fallbackImageUrl = in.readString();
        icon = in.readString();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The picture shared from a local file; null clears it. */
    public void setPicFile(File file) {
        // Keeps the absolute path rather than the File, so the value goes through the Parcel as a
        // plain string.
        this.imagePath = file == null ? null : file.getAbsolutePath();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(platform);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(shortUrl);
        dest.writeString(shareUrl);
        dest.writeString(imagePath);
        dest.writeString(imageUrl);
        dest.writeString(fallbackImageUrl);
        dest.writeString(icon);
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
