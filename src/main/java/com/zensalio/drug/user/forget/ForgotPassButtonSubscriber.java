/*
 * Rx subscriber that turns each Boolean it receives into the visibility of the forgot-password
 * activity's clear icon.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ForgotPassButtonSubscriber extends SimpleSubscriber {
  final YDForgotPassActivity activity;

  ForgotPassButtonSubscriber(YDForgotPassActivity forgotPassActivity) {
    super();
    activity = forgotPassActivity;
  }

  @Override
  public void onNext(Object value) {
    updateVisibility((Boolean) value);
  }

  public void updateVisibility(Boolean valid) {
    // The icon is VISIBLE only when the value is true and mEtVerficode has focus; a true value in
    // an unfocused field still leaves it GONE.
    activity.mVerficodeClear.setVisibility(valid && activity.mEtVerficode.isFocused() ? View.VISIBLE : View.GONE);
  }
}
