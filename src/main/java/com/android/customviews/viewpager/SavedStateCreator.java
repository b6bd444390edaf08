/*
 * Supplies the Parcelable creation callbacks for LoopViewPager.SavedState: createFromParcel builds
 * a state from the parcel with the given class loader, and newArray returns a SavedState array of
 * the requested size with every slot null.
 */
package com.android.customviews.viewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    @Override public Object createFromParcel(Parcel in, ClassLoader loader) {
        return createSavedState(in, loader);
    }

    @Override public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public LoopViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new LoopViewPager.SavedState(in, loader);
    }

    public LoopViewPager.SavedState[] newSavedStateArray(int size) {
        return new LoopViewPager.SavedState[size];
    }
}
