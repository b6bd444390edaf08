/*
 * Focus listener that sends each focus change to the static onEmailFocus, together with the
 * activity captured by create.
 */
package com.zensalio.drug.user.change;

import android.view.View;

final class EmailFocusListener implements View.OnFocusChangeListener {
  private final YDUserChangeEmailActivity activity;

  private EmailFocusListener(YDUserChangeEmailActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new listener for the given activity on each call; the private constructor leaves this
   * as the only way to make one.
   */
  public static View.OnFocusChangeListener create(YDUserChangeEmailActivity activity) {
    return new EmailFocusListener(activity);
  }

  /**
   * Forwards both gaining and losing focus, together with the view, to onEmailFocus.
   */
  @Override public void onFocusChange(View view, boolean hasFocus) {
    YDUserChangeEmailActivity.onEmailFocus(activity, view, hasFocus);
  }
}
