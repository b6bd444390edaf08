/*
 * Focus-change listener built through create() that forwards every focus event, with the view and
 * its new focus state, to the static YDForgotPassVerficode.onFocusChanged along with the captured
 * screen.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

final class VerficodeFocusListener implements View.OnFocusChangeListener {
  private final YDForgotPassVerficode verficode;

  private VerficodeFocusListener(final YDForgotPassVerficode verficode) {
    this.verficode = verficode;
  }

  public static View.OnFocusChangeListener create(final YDForgotPassVerficode verficode) {
    return new VerficodeFocusListener(verficode);
  }

  @Override
  public void onFocusChange(android.view.View view, boolean hasFocus) {
    YDForgotPassVerficode.onFocusChanged(verficode, view, hasFocus);
  }
}
