/*
 * An Rx subscriber that moves focus to the verify-phone activity's email field on each emission.
 * It first requests focus on the email field, then clears focus from mRequestFoucusEdit.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class FocusSwitchSubscriber extends SimpleSubscriber<Void> {
  final YDThirdVerifyPhoneActivity activity;

  FocusSwitchSubscriber(YDThirdVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    switchFocus(param);
  }

  public void switchFocus(Void param) {
    activity.mUseremailEdittext.requestFocus();
    activity.mRequestFoucusEdit.clearFocus();
  }
}
