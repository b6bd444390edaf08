/*
 * Parcelable.Creator for Uriutil.UriBean. createFromParcel rebuilds a bean through its Parcel
 * constructor, and newArray returns an array of the given size with every slot null. The interface
 * is used raw, so the overrides return Object and delegate to the typed helpers.
 */
package com.zensalio.drug.util;

import android.os.Parcel;
import android.os.Parcelable;

final class UriBeanCreator implements Parcelable.Creator {
    UriBeanCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createUriBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newUriBeanArray(size);
    }

    public Uriutil.UriBean createUriBean(Parcel in) {
        return new Uriutil.UriBean(in);
    }

    public Uriutil.UriBean[] newUriBeanArray(int size) {
        return new Uriutil.UriBean[size];
    }
}
