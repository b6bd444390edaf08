package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class ChangePhoneErrorSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneErrorSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleError((ParseJson) p1);
  }

  public void handleError(ParseJson<String> p1) {
    String errCode = p1.errCode;
    activity.handleErrorCode(errCode);
  }
}
