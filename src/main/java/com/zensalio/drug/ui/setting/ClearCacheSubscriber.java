/*
 * On each event, hands the settings activity's activity field to DismissTask.execute; the Void
 * payload is ignored and nothing is read back.
 */
package com.zensalio.drug.ui.setting;

import com.android.common.util.DismissTask;
import com.rx.transformer.SimpleSubscriber;

class ClearCacheSubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  ClearCacheSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    clearCache(result);
  }

  void clearCache(Void result) {
    DismissTask.execute(activity.activity);
  }
}
