/*
 * Starts PrivateActivity from the settings activity's activity field on each emitted event; the
 * Void payload is ignored.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class PrivacySubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  PrivacySubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openPrivacy(result);
  }

  void openPrivacy(Void result) {
    PrivateActivity.start(activity.activity);
  }
}
