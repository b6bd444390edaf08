/*
 * An adapter that forwards focus changes on whichever view it is attached to into the login
 * activity's handlePasswordFocus. It passes the view and the focus flag through unchanged.
 */
package com.zensalio.drug.user.login;

import android.view.View;

final class PasswordFocusListener implements View.OnFocusChangeListener {
  private final YDUserLoginActivity activity;

  private PasswordFocusListener(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(YDUserLoginActivity activity) {
    return new PasswordFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    activity.handlePasswordFocus(v, hasFocus);
  }
}
