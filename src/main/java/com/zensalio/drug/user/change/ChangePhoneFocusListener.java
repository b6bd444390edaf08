/*
 * Adapts View.OnFocusChangeListener to the static YDUserChangePhoneActivity.handlePhoneFocus,
 * passing the captured activity, view and focus flag on each change; instances come only from
 * create.
 */
package com.zensalio.drug.user.change;

import android.view.View;

final class ChangePhoneFocusListener implements View.OnFocusChangeListener {

  private final YDUserChangePhoneActivity activity;

  private ChangePhoneFocusListener(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(YDUserChangePhoneActivity activity) {
    return new ChangePhoneFocusListener(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    YDUserChangePhoneActivity.handlePhoneFocus(activity, view, hasFocus);
  }
}
