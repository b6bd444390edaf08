/*
 * Rx subscriber that sets the YDForgotPassVerficode screen's clear icon from each Boolean: it is
 * visible only when the value is true and mEtVerficode has focus, and gone otherwise.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class VerficodeButtonSubscriber extends SimpleSubscriber {
  final YDForgotPassVerficode verficode;

  VerficodeButtonSubscriber(YDForgotPassVerficode verficodeScreen) {
    super();
    verficode = verficodeScreen;
  }

  @Override
  public void onNext(Object value) {
    updateVisibility((Boolean) value);
  }

  public void updateVisibility(Boolean valid) {
    verficode.mVerficodeClear.setVisibility(valid && verficode.mEtVerficode.isFocused() ? View.VISIBLE : View.GONE);
  }
}
