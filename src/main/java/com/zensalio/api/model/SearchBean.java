/*
 * Packs a search request together with a list item type and three screen flags, so they can be
 * passed as one Parcelable or Serializable object.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SearchBean implements Parcelable, Serializable {
    public int item_type;
    public PostParamsSearchRequestModel postParamsSearchRequestModel;
    public boolean backToclose;
    public boolean showClose;
    public boolean newTask;

    public SearchBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.item_type);
        // writeParcelable records the nested request's class name before its contents. The reader
        // must therefore supply a class loader that can find PostParamsSearchRequestModel. A null
        // request round-trips as null.
        dest.writeParcelable(this.postParamsSearchRequestModel, flags);
        dest.writeByte(this.backToclose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showClose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.newTask ? (byte) 1 : (byte) 0);
    }

    protected SearchBean(Parcel in) {
        this.item_type = in.readInt();
        this.postParamsSearchRequestModel = in.readParcelable(PostParamsSearchRequestModel.class.getClassLoader());
        // The three flag bytes must be read back in the same order they are written: backToclose,
        // showClose, then newTask.
        this.backToclose = in.readByte() != 0;
        this.showClose = in.readByte() != 0;
        this.newTask = in.readByte() != 0;
    }

    public static final Creator<SearchBean> CREATOR = new SearchBeanCreator();
}
