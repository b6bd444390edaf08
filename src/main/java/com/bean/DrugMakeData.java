/*
 * A Parcelable pair of an image URL and a web URL, so each page can be written to a Parcel and
 * rebuilt from it.
 */
package com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a drug's making-of pictures: the image and the HTML shown beside it.
 */
public class DrugMakeData implements Parcelable {

    public String imageUrl;
    public String webUrl;

    public DrugMakeData() {
    }

    /**
     * Reads in the order writeToParcel writes, image first and web second; changing one order
     * without the other swaps the fields.
     */
    protected DrugMakeData(Parcel in) {
        this.imageUrl = in.readString();
        this.webUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.webUrl);
    }

    /**
     * Rebuilds instances through the Parcel constructor; Android looks this static field up by
     * name.
     */
    public static final Creator<DrugMakeData> CREATOR = new Creator<DrugMakeData>() {
        @Override
        public DrugMakeData createFromParcel(Parcel source) {
            return new DrugMakeData(source);
        }

        @Override
        public DrugMakeData[] newArray(int size) {
            return new DrugMakeData[size];
        }
    };
}
