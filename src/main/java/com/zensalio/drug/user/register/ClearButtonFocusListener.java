/*
 * Shows the clear icon beside the code field only while the field has focus and holds text, and
 * hides it once focus leaves; the activity installs it as the field's focus listener.
 */
package com.zensalio.drug.user.register;

import android.view.View;

final class ClearButtonFocusListener implements View.OnFocusChangeListener {
  private final YDUserRegisterVerficodeActivity activity;

  private ClearButtonFocusListener(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(YDUserRegisterVerficodeActivity activity) {
    return new ClearButtonFocusListener(activity);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Both conditions are checked because ClearButtonVisibilitySubscriber handles text changes and
    // this handles focus changes, so either event yields the same visibility.
    activity.mRegisterVerficodeClear.setVisibility(
        hasFocus &&
            activity.mEtRegisterVerficode.getText()
                .toString()
                .length() > 0 ? View.VISIBLE : View.GONE);
  }
}
