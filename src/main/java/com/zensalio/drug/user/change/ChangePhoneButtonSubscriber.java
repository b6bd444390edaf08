package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePhoneButtonSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneButtonSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleEnable((Boolean) p1);
  }

  public void handleEnable(Boolean p1) {
    activity.mBtnRegister.setEnabled(p1);
  }
}
