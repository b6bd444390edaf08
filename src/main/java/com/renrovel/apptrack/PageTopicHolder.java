/*
 * Holds one topic string that can be built up as a hyphen-joined chain from parent holders. It is
 * passed between Android components as a Parcelable that writes and reads only that string.
 */
package com.renrovel.apptrack;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PageTopicHolder implements Parcelable {

    @NonNull
    private String value;

    public PageTopicHolder(@NonNull String value) {
        this.value = value;
    }

    /**
     * With a parent, the value becomes the parent's value, a hyphen, then this value; for example,
     * parent "shop" and value "cart" give "shop-cart". A null parent keeps the value as given.
     */
    public PageTopicHolder(@NonNull String value, @Nullable PageTopicHolder parent) {

        if (parent != null) {
            this.value = parent.getValue() + "-" + value;
        } else {
            this.value = value;
        }

    }

    public PageTopicHolder child(String childValue) {
        return new PageTopicHolder(childValue, this);
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    protected PageTopicHolder(Parcel in) {
        String read = in.readString();
        // A null string read from the parcel becomes an empty string, so the value field still
        // holds a non-null string after unparcelling.
        this.value = null == read ? "" : read;
    }

    public static final Parcelable.Creator<PageTopicHolder> CREATOR = new PageTopicHolderCreator();
}
