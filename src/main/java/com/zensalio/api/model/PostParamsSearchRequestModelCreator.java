/*
 * Rebuilds a PostParamsSearchRequestModel by passing the Parcel to its protected constructor,
 * which reads every field in write order. Also creates typed arrays of the requested size.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PostParamsSearchRequestModelCreator implements Parcelable.Creator<PostParamsSearchRequestModel> {

    @Override
    public PostParamsSearchRequestModel createFromParcel(Parcel source) {
        return new PostParamsSearchRequestModel(source);
    }

    @Override
    public PostParamsSearchRequestModel[] newArray(int size) {
        return new PostParamsSearchRequestModel[size];
    }
}
