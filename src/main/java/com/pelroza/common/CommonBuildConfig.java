/*
 * Fixed build constants for the common module: a release, non-debug, non-official build with no
 * flavor, whose version values match the other module's BuildConfig.
 */
package com.pelroza.common;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelroza.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3260;
  public static final String VERSION_NAME = "3.2.6";
  public static final boolean IS_OFFICIAL = false;
  public static final int SCHEMA_VERSION = 2;
}
