/*
 * Rx subscriber for Void events that calls requestVerificationCode with the YDForgotPassVerficode
 * screen's phoneNumber when that number is neither null nor empty; otherwise it ignores the event.
 */
package com.zensalio.drug.user.forget;

import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;

class VerficodeClearSubscriber extends SimpleSubscriber {
  final YDForgotPassVerficode verficode;

  VerficodeClearSubscriber(YDForgotPassVerficode verficodeScreen) {
    super();
    verficode = verficodeScreen;
  }

  @Override
  public void onNext(Object value) {
    submitIfNotEmpty((Void) value);
  }

  public void submitIfNotEmpty(Void ignored) {
    String phone = verficode.phoneNumber;
    if (!TextUtils.isEmpty(phone)) {
      verficode.requestVerificationCode(phone);
    }
  }
}
