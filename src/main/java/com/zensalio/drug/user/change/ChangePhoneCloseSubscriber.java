package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePhoneCloseSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneCloseSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleClose((Void) p1);
  }

  public void handleClose(Void p1) {
    activity.submitChange();
  }
}
