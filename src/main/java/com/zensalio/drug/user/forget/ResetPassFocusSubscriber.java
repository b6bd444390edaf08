/*
 * Rx subscriber for Void events that gives focus to the reset screen's mEtVerficode field and
 * clears focus from its mRequestFoucusEdit field.
 */
package com.zensalio.drug.user.forget;

import com.rx.transformer.SimpleSubscriber;

class ResetPassFocusSubscriber extends SimpleSubscriber {
  final YDforgotPassResetPass pass;

  ResetPassFocusSubscriber(YDforgotPassResetPass resetPass) {
    super();
    pass = resetPass;
  }

  @Override
  public void onNext(Object value) {
    focusVerficode((Void) value);
  }

  public void focusVerficode(Void ignored) {
        pass.mEtVerficode.requestFocus();
        pass.mRequestFoucusEdit.clearFocus();
    }
}
