/*
 * An Rx subscriber that asks the verify-phone activity to request a verification code on each
 * emission. The emitted value is ignored.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class VerifyActionSubscriber extends SimpleSubscriber<Void> {
  final YDThirdVerifyPhoneActivity activity;

  VerifyActionSubscriber(YDThirdVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    reloadPage(param);
  }

  public void reloadPage(Void param) {
    activity.requestVerifyCode();
  }
}
