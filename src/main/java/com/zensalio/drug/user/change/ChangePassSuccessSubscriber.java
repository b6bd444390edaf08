package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;

class ChangePassSuccessSubscriber extends SimpleSubscriber {

  final YDUserChangePassActivity activity;

  ChangePassSuccessSubscriber(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleSuccess((Void) p1);
  }

  public void handleSuccess(Void p1) {
    activity.submit();
  }
}
