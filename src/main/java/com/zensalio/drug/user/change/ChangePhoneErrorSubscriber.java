/*
 * Takes the errCode string from each ParseJson response and passes it unparsed to the phone
 * activity's handleErrorCode for the actual reaction.
 */
package com.zensalio.drug.user.change;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;

class ChangePhoneErrorSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneErrorSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleError((ParseJson) data);
  }

  public void handleError(ParseJson<String> result) {
    String errCode = result.errCode;
    activity.handleErrorCode(errCode);
  }
}
