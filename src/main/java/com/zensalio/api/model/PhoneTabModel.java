/*
 * Carries two lists of ChannelEntity tags, one in use and one not in use, plus status fields, and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR hands reconstruction to
 * PhoneTabModelCreator.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 标签
 */
public class PhoneTabModel implements Parcelable {

    public boolean success;
    public int status;
    public String errCode;
    public List<ChannelEntity> inUseTag;
    public List<ChannelEntity> notinUseTag;
    public int isUsrinfotagUsed; //isUsrinfotagUsed == 1 说明服务端已保存过数据
    public String storeUrl;

    public boolean isServiceSavedData() {
        return isUsrinfotagUsed == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.errCode);
        // Each list must be read back with createTypedArrayList at this same position. A null list
        // is written as a -1 length and comes back as null.
        dest.writeTypedList(inUseTag);
        dest.writeTypedList(notinUseTag);
        dest.writeInt(this.isUsrinfotagUsed);
        dest.writeString(this.storeUrl);
    }

    public PhoneTabModel() {
    }

    protected PhoneTabModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.status = in.readInt();
        this.errCode = in.readString();
        this.inUseTag = in.createTypedArrayList(ChannelEntity.CREATOR);
        this.notinUseTag = in.createTypedArrayList(ChannelEntity.CREATOR);
        this.isUsrinfotagUsed = in.readInt();
        this.storeUrl = in.readString();
    }

    public static final Creator<PhoneTabModel> CREATOR = new PhoneTabModelCreator();
}
