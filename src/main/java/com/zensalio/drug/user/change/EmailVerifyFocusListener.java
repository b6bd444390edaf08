/*
 * Focus listener that sends each focus change to the static onCodeFocus of
 * YDUserChangeEmailActivity, together with the activity captured by create.
 */
package com.zensalio.drug.user.change;

import android.view.View;

final class EmailVerifyFocusListener implements View.OnFocusChangeListener {
  private final YDUserChangeEmailActivity activity;

  private EmailVerifyFocusListener(YDUserChangeEmailActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh instance on each call; the private constructor makes this factory the only way
   * to build one.
   */
  public static View.OnFocusChangeListener create(YDUserChangeEmailActivity activity) {
    return new EmailVerifyFocusListener(activity);
  }

  /**
   * Forwards both gaining and losing focus, together with the view, to onCodeFocus.
   */
  @Override public void onFocusChange(View view, boolean hasFocus) {
    YDUserChangeEmailActivity.onCodeFocus(activity, view, hasFocus);
  }
}
