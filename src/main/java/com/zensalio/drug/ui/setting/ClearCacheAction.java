package com.zensalio.drug.ui.setting;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every caller. It forwards to
 * YDSettingActivity.clearCacheFiles.
 */
final class ClearCacheAction implements Action1<String> {

  private static final ClearCacheAction INSTANCE = new ClearCacheAction();

  private ClearCacheAction() {

  }

  public static Action1<String> instance() {
    return INSTANCE;
  }

  @Override public void call(String s) {
    YDSettingActivity.clearCacheFiles(s);
  }
}
