/*
 * Drives the register button from a Boolean stream: each emission sets mBtnRegister enabled on
 * true and disabled on false.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePhoneButtonSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneButtonSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleEnable((Boolean) data);
  }

  public void handleEnable(Boolean enabled) {
    activity.mBtnRegister.setEnabled(enabled);
  }
}
