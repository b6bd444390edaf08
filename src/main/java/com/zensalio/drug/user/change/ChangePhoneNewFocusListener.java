/*
 * Adapts View.OnFocusChangeListener to the static YDUserChangePhoneActivity.handleNewPhoneFocus,
 * passing the captured activity, view and focus flag on each change, separate from the handler
 * used by ChangePhoneFocusListener.
 */
package com.zensalio.drug.user.change;

import android.view.View;

final class ChangePhoneNewFocusListener implements View.OnFocusChangeListener {

  private final YDUserChangePhoneActivity activity;

  private ChangePhoneNewFocusListener(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(YDUserChangePhoneActivity activity) {
    return new ChangePhoneNewFocusListener(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    YDUserChangePhoneActivity.handleNewPhoneFocus(activity, view, hasFocus);
  }
}
