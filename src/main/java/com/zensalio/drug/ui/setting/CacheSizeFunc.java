/*
 * Wraps the static YDSettingActivity.mapCacheSize as an RxJava Func1, so a String stream can be
 * mapped through it without any per-call object.
 */
package com.zensalio.drug.ui.setting;

import rx.functions.Func1;

/**
 * Stateless shared instance. The mapping itself lives in YDSettingActivity.mapCacheSize.
 */
final class CacheSizeFunc implements Func1<String, String> {

  private static final CacheSizeFunc INSTANCE = new CacheSizeFunc();

  private CacheSizeFunc() {

  }

  public static Func1<String, String> instance() {
    return INSTANCE;
  }

  @Override public String call(String s) {
    return YDSettingActivity.mapCacheSize(s);
  }
}
