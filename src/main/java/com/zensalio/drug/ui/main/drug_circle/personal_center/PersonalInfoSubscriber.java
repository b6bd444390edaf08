/*
 * Subscriber that opens PersonalInformationActivity, started from this activity, for each event it
 * receives. The Void value itself is never read.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.setting.PersonalInformationActivity;

class PersonalInfoSubscriber extends SimpleSubscriber<Void> {
  final YDCirclePersonalCenterActivity activity;

  PersonalInfoSubscriber(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Void aVoid) {
    openPersonalInfo(aVoid);
  }

  public void openPersonalInfo(Void aVoid) {
    PersonalInformationActivity.start(activity);
  }
}
