/*
 * Singleton that makes timestamped names for camera and crop image files and remembers the last
 * name and the millisecond time it came from, so ImageUtil can later rebuild the file path and the
 * Image's date. Each getter returns null or 0 until its matching create method has run once.
 */
package com.android.imageselecter.util;

/**
 * 记录创建的相机/裁剪图片名称,以时间后缀来区分;
 */
public enum ImageFileName {
  INSTANCE;

  public static final String CROP_IMAGE_NAME = "CROP_IMAGE.jpg";
  public static final String CAMERA_IMAGE_NAME = "CAMERA_IMAGE.jpg";

  private String cameraFileName;
  private String cropFileName;

  private long cameraTime;
  private long cropTime;

  /**
   * 创建裁剪文件名
   * */
  public String createCropFileName() {
    // Two calls in the same second give the same name, since the format stops at seconds.
    this.cropFileName = ImageUtil.formatTime(recordCropTime(), "yyyyMMddHHmmss") + CROP_IMAGE_NAME;
    return cropFileName;
  }

  private long recordCropTime() {
    cropTime = System.currentTimeMillis();
    return cropTime;
  }

  /**
   * 创建相机文件名
   * */
  public String createCameraFileName() {
    this.cameraFileName = ImageUtil.formatTime(recordCameraTime(), "yyyyMMddHHmmss") + CAMERA_IMAGE_NAME;
    return cameraFileName;
  }

  private long recordCameraTime() {
    cameraTime = System.currentTimeMillis();
    return cameraTime;
  }

  public String getCameraFileName() {
    return cameraFileName;
  }

  public String getCropFileName() {
    return cropFileName;
  }

  public long getCameraTime() {
    return cameraTime;
  }

  public long getCropTime() {
    return cropTime;
  }
}
