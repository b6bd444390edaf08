/*
 * An adapter that forwards each SMS code reported through SmsCodeListener straight to the
 * code-entry activity's submitVerifyCode. The code is not checked or trimmed on the way.
 */
package com.zensalio.drug.user.login;

import com.zensalio.drug.user.sms.SmsCodeListener;

final class VerifyCodeListener implements SmsCodeListener {
  private final YDThirdVerifyCodeActivity activity;

  private VerifyCodeListener(YDThirdVerifyCodeActivity activity) {
    this.activity = activity;
  }

  public static SmsCodeListener create(YDThirdVerifyCodeActivity activity) {
    return new VerifyCodeListener(activity);
  }

  @Override public void onCodeReceived(String verifyCode) {
    activity.submitVerifyCode(verifyCode);
  }
}
