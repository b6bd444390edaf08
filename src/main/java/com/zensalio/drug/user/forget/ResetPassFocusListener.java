/*
 * Focus-change listener built through create() that passes each focus event, with its view and
 * focus state, to the static YDforgotPassResetPass.onFocusChanged along with the captured screen.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

final class ResetPassFocusListener implements View.OnFocusChangeListener {
  private final YDforgotPassResetPass pass;

  private ResetPassFocusListener(final YDforgotPassResetPass pass) {
    this.pass = pass;
  }

  public static View.OnFocusChangeListener create(final YDforgotPassResetPass pass) {
    return new ResetPassFocusListener(pass);
  }

  @Override
  public void onFocusChange(android.view.View view, boolean hasFocus) {
    YDforgotPassResetPass.onFocusChanged(pass, view, hasFocus);
  }
}
