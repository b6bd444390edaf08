/*
 * Rebuilds an ImageSelectConfig.Builder from a Parcel through its Parcel constructor and allocates
 * Builder arrays; it is exposed as Builder.CREATOR.
 */
package com.android.imageselecter.util;

import android.os.Parcel;
import android.os.Parcelable;

final class BuilderCreator implements Parcelable.Creator<ImageSelectConfig.Builder> {
  @Override
  public ImageSelectConfig.Builder createFromParcel(Parcel source) {
    return new ImageSelectConfig.Builder(source);
  }

  @Override
  public ImageSelectConfig.Builder[] newArray(int size) {
    return new ImageSelectConfig.Builder[size];
  }
}
