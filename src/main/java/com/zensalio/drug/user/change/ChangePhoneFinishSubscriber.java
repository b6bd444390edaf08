/*
 * Each emitted Void signal makes the phone activity send the verification code; the emitted value
 * itself is ignored.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePhoneFinishSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneFinishSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleFinish((Void) data);
  }

  public void handleFinish(Void ignored) {
    activity.sendVerificationCode();
  }
}
