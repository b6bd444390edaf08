package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePhoneFinishSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneFinishSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleFinish((Void) p1);
  }

  public void handleFinish(Void p1) {
    activity.sendVerificationCode();
  }
}
