/*
 * Rx subscriber for Void events that requests focus for the activity's mEtVerficode field and then
 * clears focus from its mRequestFoucusEdit field.
 */
package com.zensalio.drug.user.forget;

import com.rx.transformer.SimpleSubscriber;

class ForgotPassFocusSubscriber extends SimpleSubscriber {
  final YDForgotPassActivity activity;

  ForgotPassFocusSubscriber(YDForgotPassActivity forgotPassActivity) {
    super();
    activity = forgotPassActivity;
  }

  @Override
  public void onNext(Object clicks) {
    focusVerficode((Void) clicks);
  }

  public void focusVerficode(Void ignored) {
    activity.mEtVerficode.requestFocus();
    activity.mRequestFoucusEdit.clearFocus();
  }
}
