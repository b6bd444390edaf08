/*
 * An Rx subscriber that starts the login activity's QQ login subscription on each emission. The
 * Void value it receives is not read.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class ResendCodeSubscriber extends SimpleSubscriber<Void> {
  final YDUserLoginActivity activity;

  ResendCodeSubscriber(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    resendCode(param);
  }

  public void resendCode(Void param) {
    // 登录
    activity.subscribeQqLogin();
  }
}
