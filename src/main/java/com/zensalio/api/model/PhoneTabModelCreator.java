/*
 * Lets Parcel rebuild a PhoneTabModel through its protected constructor and allocate PhoneTabModel
 * arrays of a requested size.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneTabModelCreator implements Parcelable.Creator<PhoneTabModel> {

    @Override
    public PhoneTabModel createFromParcel(Parcel source) {
        return new PhoneTabModel(source);
    }

    @Override
    public PhoneTabModel[] newArray(int size) {
        return new PhoneTabModel[size];
    }
}
