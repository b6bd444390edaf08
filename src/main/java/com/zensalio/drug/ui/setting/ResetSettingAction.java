package com.zensalio.drug.ui.setting;

import rx.functions.Action0;

final class ResetSettingAction implements Action0 {

  private final YDSettingActivity activity;

  private ResetSettingAction(YDSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new instance on each call, each bound to the given activity.
   */
  public static Action0 of(YDSettingActivity activity) {
    return new ResetSettingAction(activity);
  }

  @Override public void call() {
    activity.resetSetting();
  }
}
