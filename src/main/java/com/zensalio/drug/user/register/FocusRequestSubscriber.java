/*
 * Answers a click on the code field by moving focus back to it from the helper field that
 * onTouchEvent focuses when the user touches outside any view.
 */
package com.zensalio.drug.user.register;

import com.rx.transformer.SimpleSubscriber;

class FocusRequestSubscriber extends SimpleSubscriber<Void> {
  final YDUserRegisterVerficodeActivity activity;

  FocusRequestSubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Void t) {
    onFocusRequested(t);
  }
  public void onFocusRequested(Void t) {
    activity.mEtRegisterVerficode.requestFocus();
    activity.mRequestFoucusEdit.clearFocus();
  }
}
