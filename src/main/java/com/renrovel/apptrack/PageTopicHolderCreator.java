/*
 * Rebuilds PageTopicHolder objects from a Parcel through the holder's protected constructor, and
 * makes typed arrays for the Parcelable framework.
 */
package com.renrovel.apptrack;

import android.os.Parcel;
import android.os.Parcelable;

final class PageTopicHolderCreator implements Parcelable.Creator<PageTopicHolder> {

    @Override
    public PageTopicHolder createFromParcel(Parcel source) {
        return new PageTopicHolder(source);
    }

    @Override
    public PageTopicHolder[] newArray(int size) {
        return new PageTopicHolder[size];
    }

}
