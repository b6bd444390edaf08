/*
 * Adapts the SmsCodeListener callback to YDForgotPassVerficode: each code passed to onCodeReceived
 * goes, with the captured screen, to the static handleCodeInput.
 */
package com.zensalio.drug.user.forget;

import com.zensalio.drug.user.sms.SmsCodeListener;

final class VerficodeCallbackAdapter implements SmsCodeListener {
  private final YDForgotPassVerficode verficode;

  private VerficodeCallbackAdapter(final YDForgotPassVerficode verficode) {
    this.verficode = verficode;
  }

  public static SmsCodeListener create(final YDForgotPassVerficode verficode) {
    return new VerficodeCallbackAdapter(verficode);
  }

  @Override
  public void onCodeReceived(String code) {
    YDForgotPassVerficode.handleCodeInput(verficode, code);
  }
}
