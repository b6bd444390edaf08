/*
 * Release build constants for the share SDK module: application id, empty flavor, version 3.2.6
 * with code 3260, and debug and logging off.
 */
package com.pelroza.android.sharesdk;

public final class ShareSdkBuildInfo {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pelroza.android.sharesdk";
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3260;
  public static final String VERSION_NAME = "3.2.6";

  public static final boolean LOG_ENABLED = false;
  public static final int MIN_LOG_LEVEL = 2;
}
