/*
 * Parcelable creator for ShareCollection that builds instances through its parcel constructor and
 * allocates typed arrays.
 */
package com.zensalio.drug.widget.bttom_share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareCollectionCreator implements Parcelable.Creator<ShareCollection> {
    @Override
    public ShareCollection createFromParcel(Parcel in) {
        return new ShareCollection(in);
    }

    @Override
    public ShareCollection[] newArray(int size) {
        return new ShareCollection[size];
    }
}
