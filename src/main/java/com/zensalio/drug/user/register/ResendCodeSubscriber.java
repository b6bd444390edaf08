/*
 * Requests a fresh code when the countdown button is clicked, using role "8" for LOGIN and "3"
 * otherwise, as NextClickSubscriber does.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class ResendCodeSubscriber extends SimpleSubscriber<Void> {
  final YDUserRegisterVerficodeActivity activity;

  ResendCodeSubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Void t) {
    onResendClicked(t);
  }
  public void onResendClicked(Void t) {
    String role = (activity.action == YDUserRegisterVerficodeActivity.ACTION.LOGIN ? "8" : "3");
    // The reply is handled by SendCodeSubscriber, which starts the countdown on a successful send.
    activity.resendCode(role);
  }
}
