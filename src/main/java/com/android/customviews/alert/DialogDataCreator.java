/*
 * Turns Parcel data back into DroidAlert.DialogData for Android's Parcelable machinery:
 * createFromParcel and newArray pass straight to typed helpers that call the DialogData parcel
 * constructor or size a new array.
 */
package com.android.customviews.alert;

import android.os.Parcel;
import android.os.Parcelable;

final class DialogDataCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return parseDialogData(parcel);
	}

	@Override
	public Object[] newArray(int i) {
		return newDialogDataArray(i);
	}

	public DroidAlert.DialogData parseDialogData(Parcel parcel) {
        return new DroidAlert.DialogData(parcel);
    }

    public DroidAlert.DialogData[] newDialogDataArray(int size) {
        // Every slot starts null; the caller fills it.
        return new DroidAlert.DialogData[size];
    }
}
