/*
 * An Rx subscriber that starts the login activity's Weibo login subscription on every emission.
 * The emitted Void value is not used.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class FetchSubscriber extends SimpleSubscriber<Void> {
  final YDUserLoginActivity activity;

  FetchSubscriber(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    dismissLoading(param);
  }

  public void dismissLoading(Void param) {
    // 登录
    activity.subscribeWeiboLogin();
  }
}
