/*
 * Subscriber to a click stream on the change-email screen: each emitted value is cast to Void and
 * makes the activity call requestVerificationCode.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class EmailBindSubscriber extends SimpleSubscriber {
  final YDUserChangeEmailActivity activity;

  EmailBindSubscriber(YDUserChangeEmailActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onEmailBound((Void) click);
  }

  public void onEmailBound(Void ignored) {
    activity.requestVerificationCode();
  }
}
