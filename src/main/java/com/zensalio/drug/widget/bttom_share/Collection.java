/*
 * Options for the share sheet, passed between components as a Parcelable. Flags choose which
 * entries the sheet shows and whether the item is already collected, and url holds the shared
 * address. Parceling writes all fields in one fixed order, and the parcel constructor reads them
 * back in that same order.
 */
package com.zensalio.drug.widget.bttom_share;

import android.os.Parcel;
import android.os.Parcelable;

public class Collection implements Parcelable {
    /**
     * The creator Android uses to rebuild instances from a parcel.
     */
    public static final Creator<Collection> CREATOR = new CollectionCreator();
    //是否可用 默认false
    public boolean enabled;
    //是否已经收藏
    public boolean collected;
    //是否分享复制 默认true
    public boolean showCopy = true;
    //浏览器 默认true
    public boolean showBrowser = true;
    //收藏 默认false
    public boolean showCollect;
    //邮件 默认true
    public boolean showEmail = true;
    //短信 默认true
    public boolean showMessage = true;
    //朋友圈 默认true
    public boolean showCircle = true;
    /**
     * Not read by ShareItemFactory; it travels with the other fields through the parcel.
     */
    public String url;

    public Collection() {
    }

    /**
     * The read order must match writeToParcel exactly, url included between collected and
     * showCopy; any mismatch shifts every later field.
     */
    protected Collection(Parcel in) {
        enabled = in.readByte() != 0x00;
        collected = in.readByte() != 0x00;
        url = in.readString();
        showCopy = in.readByte() != 0x00;
        showCollect = in.readByte() != 0x00;
        showBrowser = in.readByte() != 0x00;
        showEmail = in.readByte() != 0x00;
        showMessage = in.readByte() != 0x00;
        showCircle = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enabled ? 0x01 : 0x00));
        dest.writeByte((byte) (collected ? 0x01 : 0x00));
        dest.writeString(url);
        dest.writeByte((byte) (showCopy ? 0x01 : 0x00));
        dest.writeByte((byte) (showCollect ? 0x01 : 0x00));
        dest.writeByte((byte) (showBrowser ? 0x01 : 0x00));
        dest.writeByte((byte) (showEmail ? 0x01 : 0x00));
        dest.writeByte((byte) (showMessage ? 0x01 : 0x00));
        dest.writeByte((byte) (showCircle ? 0x01 : 0x00));
    }
}
