/*
 * Parcelable.Creator installed as SimpleSubscriber.Data.CREATOR; it rebuilds each Data through its
 * Parcel constructor and makes typed arrays for the framework.
 */
package com.rx.transformer;

import android.os.Parcel;
import android.os.Parcelable;

final class DataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return createData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createDataArray(size);
    }

    public SimpleSubscriber.Data createData(Parcel in) {
        return new SimpleSubscriber.Data(in);
    }

    public SimpleSubscriber.Data[] createDataArray(int size) {
        // Array slots start as null until the framework fills them.
        return new SimpleSubscriber.Data[size];
    }
}
