/*
 * Parcelable creator for Collection that rebuilds instances through its parcel constructor and
 * allocates typed arrays.
 */
package com.zensalio.drug.widget.bttom_share;

import android.os.Parcel;
import android.os.Parcelable;

final class CollectionCreator implements Parcelable.Creator<Collection> {
    @Override
    public Collection createFromParcel(Parcel in) {
        return new Collection(in);
    }

    @Override
    public Collection[] newArray(int size) {
        return new Collection[size];
    }
}
