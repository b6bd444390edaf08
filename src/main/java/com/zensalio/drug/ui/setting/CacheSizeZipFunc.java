/*
 * Stateless Func2 that combines a string and a Long by delegating to
 * YDSettingActivity.zipCacheSize; the private constructor leaves one shared instance for all
 * callers.
 */
package com.zensalio.drug.ui.setting;

import rx.functions.Func2;

final class CacheSizeZipFunc implements Func2<String, Long, String> {

  private static final CacheSizeZipFunc INSTANCE = new CacheSizeZipFunc();

  private CacheSizeZipFunc() {

  }

  public static Func2<String, Long, String> instance() {
    return INSTANCE;
  }

  @Override public String call(String s, Long aLong) {
    return YDSettingActivity.zipCacheSize(s, aLong);
  }
}
