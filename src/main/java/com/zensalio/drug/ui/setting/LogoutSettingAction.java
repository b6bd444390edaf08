package com.zensalio.drug.ui.setting;

import rx.functions.Action0;

final class LogoutSettingAction implements Action0 {

  private final YDSettingActivity activity;

  private LogoutSettingAction(YDSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call gives a fresh action that logs out the given activity.
   */
  public static Action0 of(YDSettingActivity activity) {
    return new LogoutSettingAction(activity);
  }

  @Override public void call() {
    activity.logoutSetting();
  }
}
