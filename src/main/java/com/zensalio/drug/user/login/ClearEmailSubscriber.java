/*
 * An Rx subscriber that empties the verify-phone activity's email field each time its source
 * emits. The emitted Void value is never read.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class ClearEmailSubscriber extends SimpleSubscriber<Void> {
  final YDThirdVerifyPhoneActivity activity;

  ClearEmailSubscriber(YDThirdVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void param) {
    clearEmail(param);
  }

  public void clearEmail(Void param) {
    activity.mUseremailEdittext.setText("");
  }
}
