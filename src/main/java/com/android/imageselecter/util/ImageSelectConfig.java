/*
 * Holds the options of an image-selection screen, built through the fluent Builder and carried
 * between components as a Parcelable. build copies the builder's values into a new config that
 * also keeps the builder itself, so getBuilder can hand it back for changes and a rebuild. The
 * config parcels its own fields and then the nested builder, and on each side the read order must
 * mirror the write order exactly.
 */
package com.android.imageselecter.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.imageselecter.entity.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectConfig implements Parcelable {
  public static final int REQUEST_CODE_SELECT = 100;
  public static final int REQUEST_CODE_CAPTURE = 101;
  /**
   * Parcel reading goes through ImageSelectConfigCreator, which calls the Parcel constructor
   * below.
   */
  public static final Creator<ImageSelectConfig> CREATOR = new ImageSelectConfigCreator();

  private int selectMode;
  private int maxCount;
  private boolean showCamera;
  private int spanCount;
  private boolean needCrop;
  private int cropSize;
  private List<Image> selectedImages;
  private ImageSelectConfig.Builder builder;

  /**
   * Primitive fields are copied, so later setter calls on the builder don't change this config,
   * but the selected-images list is the same object the builder holds.
   */
  private ImageSelectConfig(Builder builder) {
    this.builder = builder;
    this.selectMode = builder.selectMode;
    this.maxCount = builder.maxCount;
    this.showCamera = builder.showCamera;
    this.spanCount = builder.spanCount;
    this.needCrop = builder.needCrop;
    this.cropSize = builder.cropSize;
    this.selectedImages = builder.selectedImages;
  }

  /**
   * Reads in the order writeToParcel writes: maxCount, showCamera, spanCount, needCrop, cropSize,
   * image list, builder, then selectMode; any new field must take the same slot on both sides.
   */
  protected ImageSelectConfig(Parcel in) {
    this.maxCount = in.readInt();
    this.showCamera = in.readByte() != 0;
    this.spanCount = in.readInt();
    this.needCrop = in.readByte() != 0;
    this.cropSize = in.readInt();
    // createTypedArrayList makes a fresh list, so after unparcelling the config and its builder no
    // longer share one.
    this.selectedImages = in.createTypedArrayList(Image.CREATOR);
    this.builder = in.readParcelable(Builder.class.getClassLoader());
    this.selectMode = in.readInt();
  }

  /** 100: take a photo at once; 101: pick from the device's images. */
  public int getSelectMode() {
    return selectMode;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public boolean isShowCamera() {
    return showCamera;
  }

  public int getSpanCount() {
    return spanCount;
  }

  public boolean isNeedCrop() {
    return needCrop;
  }

  public int getCropSize() {
    return cropSize;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<Image> getSelectedImages() {
    return selectedImages;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Builder getBuilder() {
    return builder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.maxCount);
    // Booleans go out as one byte, 1 or 0; the reader treats any nonzero byte as true.
    dest.writeByte((byte) (this.showCamera ? 1 : 0));
    dest.writeInt(this.spanCount);
    dest.writeByte((byte) (this.needCrop ? 1 : 0));
    dest.writeInt(this.cropSize);
    dest.writeTypedList(this.selectedImages);
    dest.writeParcelable(this.builder, flags);
    dest.writeInt(this.selectMode);
  }

  public static final class Builder implements Parcelable {
    private int selectMode;
    private int maxCount;
    private boolean showCamera;
    private int spanCount;
    private boolean needCrop;
    private int cropSize;
    private List<Image> selectedImages;
    // Kept by the builder only (not parcelled): callers set them, nothing reads them back yet.
    private int requestCode;
    private int selectedCount;

    /**
     * Only newBuilder reaches this; starting with an empty list keeps getSelectedImages non-null
     * unless null is set explicitly.
     */
    private Builder() {
      selectedImages = new ArrayList<>();
    }

    /**
     * Mirrors Builder.writeToParcel, not the config's order; requestCode and selectedCount are not
     * in the parcel and come back as 0.
     */
    protected Builder(Parcel in) {
      this.maxCount = in.readInt();
      this.showCamera = in.readByte() != 0;
      this.spanCount = in.readInt();
      this.needCrop = in.readByte() != 0;
      this.cropSize = in.readInt();
      this.selectedImages = in.createTypedArrayList(Image.CREATOR);
      this.selectMode = in.readInt();
    }

    public ImageSelectConfig.Builder mode(int selectMode) {
      this.selectMode = selectMode;
      return this;
    }

    public ImageSelectConfig.Builder setMaxCount(int maxCount) {
      this.maxCount = maxCount;
      return this;
    }

    public ImageSelectConfig.Builder setShowCamera(boolean showCamera) {
      this.showCamera = showCamera;
      return this;
    }

    public ImageSelectConfig.Builder setSpanCount(int spanCount) {
      this.spanCount = spanCount;
      return this;
    }

    public ImageSelectConfig.Builder setNeedCrop(boolean needCrop) {
      this.needCrop = needCrop;
      return this;
    }

    public ImageSelectConfig.Builder setCropSize(int cropSize) {
      this.cropSize = cropSize;
      return this;
    }

    public ImageSelectConfig.Builder setSelectedImages(List<Image> selectedImages) {
      // Keeps the caller's list by reference.
      this.selectedImages = selectedImages;
      return this;
    }

    public ImageSelectConfig.Builder setRequestCode(int requestCode) {
      this.requestCode = requestCode;
      return this;
    }

    public ImageSelectConfig.Builder setSelectedCount(int selectedCount) {
      this.selectedCount = selectedCount;
      return this;
    }

    /**
     * Each call makes a new config; configs from the same builder share its list.
     */
    public ImageSelectConfig build() {
      return new ImageSelectConfig(this);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.maxCount);
      dest.writeByte((byte) (this.showCamera ? 1 : 0));
      dest.writeInt(this.spanCount);
      dest.writeByte((byte) (this.needCrop ? 1 : 0));
      dest.writeInt(this.cropSize);
      dest.writeTypedList(this.selectedImages);
      dest.writeInt(this.selectMode);
    }

    public static final Creator<Builder> CREATOR = new BuilderCreator();
  }
}
