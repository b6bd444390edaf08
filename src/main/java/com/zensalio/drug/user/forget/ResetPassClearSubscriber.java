/*
 * Rx subscriber for Void events that calls submitNewPassword on the reset screen only when the
 * screen's phoneNumber is neither null nor empty.
 */
package com.zensalio.drug.user.forget;

import android.text.TextUtils;

import com.rx.transformer.SimpleSubscriber;

class ResetPassClearSubscriber extends SimpleSubscriber {
  final YDforgotPassResetPass pass;

  ResetPassClearSubscriber(YDforgotPassResetPass resetPass) {
    super();
    pass = resetPass;
  }

  @Override
  public void onNext(Object value) {
    checkAndClear((Void) value);
  }

  public void checkAndClear(Void ignored) {
        String phone = pass.phoneNumber;
        if (!TextUtils.isEmpty(phone)) {
            pass.submitNewPassword();
        }
    }
}
