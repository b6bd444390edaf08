/*
 * An Rx subscriber that opens the phone registration screen, using the login activity's host
 * activity as context, each time its source emits. The emitted value is ignored.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.user.register.YDUserRegisterPhoneActivity;

class RegisterNavSubscriber extends SimpleSubscriber<Void> {
  final YDUserLoginActivity activity;

  RegisterNavSubscriber(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    openRegister(param);
  }

  public void openRegister(Void param) {
    YDUserRegisterPhoneActivity.start(activity.activity);
  }
}
