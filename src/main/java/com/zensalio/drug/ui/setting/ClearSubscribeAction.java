/*
 * Action0 that calls onClearSubscribe on the settings activity it was built with; of creates a new
 * instance bound to one activity.
 */
package com.zensalio.drug.ui.setting;

import rx.functions.Action0;

final class ClearSubscribeAction implements Action0 {

  private final YDSettingActivity activity;

  private ClearSubscribeAction(YDSettingActivity activity) {
    this.activity = activity;
  }

  public static Action0 of(YDSettingActivity activity) {
    return new ClearSubscribeAction(activity);
  }

  @Override public void call() {
    activity.onClearSubscribe();
  }
}
