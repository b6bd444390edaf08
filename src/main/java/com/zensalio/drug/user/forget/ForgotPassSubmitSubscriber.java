/*
 * Rx subscriber for Void events that reads the current text of the activity's mEtVerficode field
 * and passes it to requestResetUsername.
 */
package com.zensalio.drug.user.forget;

import com.rx.transformer.SimpleSubscriber;

class ForgotPassSubmitSubscriber extends SimpleSubscriber {
  final YDForgotPassActivity activity;

  ForgotPassSubmitSubscriber(YDForgotPassActivity forgotPassActivity) {
    super();
    activity = forgotPassActivity;
  }

  @Override
  public void onNext(Object value) {
    submitVerficode((Void) value);
  }

  public void submitVerficode(Void ignored) {
        // The text is read when the event arrives, so it is whatever the field holds at that
        // moment.
        String phone = activity.mEtVerficode.getText().toString();
        activity.requestResetUsername(phone);
    }
}
