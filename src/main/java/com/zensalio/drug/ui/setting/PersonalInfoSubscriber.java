/*
 * Opens the personal information screen from the settings activity's activity field on every
 * emitted event, with no login check before it.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class PersonalInfoSubscriber extends SimpleSubscriber<Void> {

  final YDSettingActivity activity;

  PersonalInfoSubscriber(YDSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    openPersonalInfo(result);
  }

  void openPersonalInfo(Void result) {
    PersonalInformationActivity.start(activity.activity);
  }
}
