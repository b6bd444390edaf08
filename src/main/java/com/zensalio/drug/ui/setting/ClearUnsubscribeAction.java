package com.zensalio.drug.ui.setting;

import rx.functions.Action0;

final class ClearUnsubscribeAction implements Action0 {

  private final YDSettingActivity activity;

  private ClearUnsubscribeAction(YDSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call gives a fresh action tied to the given activity.
   */
  public static Action0 of(YDSettingActivity activity) {
    return new ClearUnsubscribeAction(activity);
  }

  @Override public void call() {
    activity.onClearUnsubscribe();
  }
}
