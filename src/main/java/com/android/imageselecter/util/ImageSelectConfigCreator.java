/*
 * Rebuilds an ImageSelectConfig from a Parcel by calling its protected Parcel constructor and
 * allocates config arrays; exposed as ImageSelectConfig.CREATOR.
 */
package com.android.imageselecter.util;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageSelectConfigCreator implements Parcelable.Creator<ImageSelectConfig> {
  @Override
  public ImageSelectConfig createFromParcel(Parcel source) {
    return new ImageSelectConfig(source);
  }

  @Override
  public ImageSelectConfig[] newArray(int size) {
    return new ImageSelectConfig[size];
  }
}
