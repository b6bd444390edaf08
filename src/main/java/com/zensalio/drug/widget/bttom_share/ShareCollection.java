package com.zensalio.drug.widget.bttom_share;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensalio.drug.model.ShareBean;

/**
 * What one share sheet offers (collection: which entries show) and what it shares (shareBean).
 * Passed between screens as a Parcelable.
 */
public class ShareCollection implements Parcelable {
    public static final Creator<ShareCollection> CREATOR = new ShareCollectionCreator();
    public Collection collection;
    public ShareBean shareBean;

    public ShareCollection(Collection collection, ShareBean shareBean) {
        this.collection = collection;
        this.shareBean = shareBean;
    }

    protected ShareCollection(Parcel in) {
        collection = in.readParcelable(Collection.class.getClassLoader());
        shareBean = in.readParcelable(ShareBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(collection, flags);
        dest.writeParcelable(shareBean, flags);
    }
}
