package com.zensalio.drug.ui.main.drug_circle.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for YDCircleDetailActivity.IndexAction. createFromParcel rebuilds one through
 * its Parcel constructor, and newArray returns an IndexAction array of the requested size whose
 * slots are all null.
 */
final class IndexActionCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel p1) {
        return createFromParcelData(p1);
    }

    @Override
    public Object[] newArray(int p1) {
        return newArrayOf(p1);
    }

    public YDCircleDetailActivity.IndexAction createFromParcelData(Parcel p1) {
        return new YDCircleDetailActivity.IndexAction(p1);
    }

    public YDCircleDetailActivity.IndexAction[] newArrayOf(int p1) {
        return new YDCircleDetailActivity.IndexAction[p1];
    }
}
