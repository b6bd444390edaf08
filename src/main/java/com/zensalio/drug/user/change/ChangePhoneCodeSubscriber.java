package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class ChangePhoneCodeSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneCodeSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object p1) {
    handleCode((ParseJson) p1);
  }

  public void handleCode(ParseJson p1) {
    String errCode = p1.errCode;
    activity.handleErrorCode(errCode);
  }
}
