package com.zensalio.drug.ui.setting;

import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every caller. It forwards to
 * YDSettingActivity.showCacheSize.
 */
final class ShowStringAction implements Action1<String> {

  private static final ShowStringAction INSTANCE = new ShowStringAction();

  private ShowStringAction() {

  }

  public static Action1<String> instance() {
    return INSTANCE;
  }

  @Override public void call(String s) {
    YDSettingActivity.showCacheSize(s);
  }
}
