/*
 * An Rx subscriber that starts the login activity's Weixin login subscription on every emission.
 * It ignores the emitted Void value.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class FinishStepSubscriber extends SimpleSubscriber<Void> {
  final YDUserLoginActivity activity;

  FinishStepSubscriber(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    finishStep(param);
  }

  public void finishStep(Void param) {
    // 登录
    activity.subscribeWeixinLogin();
  }
}
