/*
 * Starts the resend countdown button when the activity's 300 ms startup timer fires, unless a
 * countdown is already running.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class CountdownSubscriber extends SimpleSubscriber<Long> {
  final YDUserRegisterVerficodeActivity activity;

  CountdownSubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Long tick) {
    onTick(tick);
  }
  public void onTick(Long tick) {
    // The check keeps a countdown already started by SendCodeSubscriber on a successful send from
    // being restarted.
    if (!activity.mBtnTimebuttonVerficode.isCounting()) {
      // 开始计时
      activity.mBtnTimebuttonVerficode.start();
    }
  }
}
