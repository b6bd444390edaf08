/*
 * Rx subscriber that applies each Boolean to the reset-password screen by enabling or disabling
 * mRequestPasswordButton and showing or hiding the clear icon.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ResetPassButtonSubscriber extends SimpleSubscriber {
  final YDforgotPassResetPass pass;

  ResetPassButtonSubscriber(YDforgotPassResetPass resetPass) {
    super();
    pass = resetPass;
  }

  @Override
  public void onNext(Object value) {
    updateButtons((Boolean) value);
  }

  public void updateButtons(Boolean valid) {
        // The icon shows only when the value is true and mEtVerficode has focus.
        pass.mVerficodeClear.setVisibility(valid && pass.mEtVerficode.isFocused() ? View.VISIBLE : View.GONE);
    pass.mRequestPasswordButton.setEnabled(valid);
  }
}
