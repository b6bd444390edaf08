package com.android.imageselecter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One picture on the device: its file path, display name and the time it was added, and whether
 * the user has picked it. Two images are equal when their paths are.
 */
public class Image implements Parcelable {

    /** The path of the "add a picture" button that stands in a list of picked images. */
    private static final String ADD_BUTTON = "add";

    public String path;
    public String name;
    public long dateAdded;
    private boolean selected;

    public Image(String path) {
        this.path = path;
    }

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public Image(String path, String name, long dateAdded) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        dateAdded = in.readLong();
        selected = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddButton() {
        return ADD_BUTTON.equals(path);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        return TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(dateAdded);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
