/*
 * Release build constants for the HTTP module, with debug and logging off and version 3.2.6, plus
 * base addresses for the data, database, news and UGC servers. Each address ends in a slash, so
 * relative paths can be appended directly.
 */
package com.pelroza.android.http;

public final class HttpBuildInfo {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pelroza.android.http";
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3260;
  public static final String VERSION_NAME = "3.2.6";

  public static final boolean LOG_ENABLED = false;
  public static final int MIN_LOG_LEVEL = 2;
  public static final String DATA_SERVER_URL = "https://data.api.example/app-server/";
  public static final String DB_SERVER_URL = "https://db.api.example/app-server/";
  public static final String NEWS_SERVER_URL = "https://news.api.example/web/";
  public static final String UGC_SERVER_URL = "https://ugc.api.example/snsPros/";
}
