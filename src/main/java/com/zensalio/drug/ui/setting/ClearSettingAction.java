package com.zensalio.drug.ui.setting;

import rx.functions.Action0;

final class ClearSettingAction implements Action0 {

  private final YDSettingActivity activity;

  private ClearSettingAction(YDSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Not shared: every call makes a new action tied to this activity.
   */
  public static Action0 of(YDSettingActivity activity) {
    return new ClearSettingAction(activity);
  }

  @Override public void call() {
    activity.clearSetting();
  }
}
