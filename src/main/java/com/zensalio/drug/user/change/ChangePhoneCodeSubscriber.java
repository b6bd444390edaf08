/*
 * Takes the errCode string from each ParseJson response and passes it unparsed to the phone
 * activity's handleErrorCode, which decides the reaction.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class ChangePhoneCodeSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneCodeSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleCode((ParseJson) data);
  }

  public void handleCode(ParseJson result) {
    String errCode = result.errCode;
    activity.handleErrorCode(errCode);
  }
}
