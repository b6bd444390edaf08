/*
 * Lets Parcel rebuild a SearchBean through its protected constructor and create SearchBean arrays
 * of a given size.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchBeanCreator implements Parcelable.Creator<SearchBean> {

    @Override
    public SearchBean createFromParcel(Parcel source) {
        return new SearchBean(source);
    }

    @Override
    public SearchBean[] newArray(int size) {
        return new SearchBean[size];
    }
}
