/*
 * Subscriber to a click stream on the change-email screen: each emitted value is cast to Void and
 * makes the activity call submitBinding.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class EmailRefreshSubscriber extends SimpleSubscriber {
  final YDUserChangeEmailActivity activity;

  EmailRefreshSubscriber(YDUserChangeEmailActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object click) {
    onEmailSaved((Void) click);
  }

  public void onEmailSaved(Void ignored) {
    activity.submitBinding();
  }
}
