/*
 * Focus-change listener built through create() that hands every focus event, with its view and new
 * focus state, to the static YDForgotPassActivity.onFocusChanged along with the captured activity.
 */
package com.zensalio.drug.user.forget;

import android.view.View;

final class ForgotPassFocusListener implements View.OnFocusChangeListener {
  private final YDForgotPassActivity activity;

  private ForgotPassFocusListener(final YDForgotPassActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(final YDForgotPassActivity activity) {
    return new ForgotPassFocusListener(activity);
  }

  @Override
  public void onFocusChange(android.view.View view, boolean hasFocus) {
    YDForgotPassActivity.onFocusChanged(activity, view, hasFocus);
  }
}
