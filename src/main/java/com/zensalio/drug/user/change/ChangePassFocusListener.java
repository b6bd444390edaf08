/*
 * Adapts View.OnFocusChangeListener to the static YDUserChangePassActivity.handleFocusChange,
 * passing the captured activity along with each view and focus flag; the private constructor means
 * instances come only from create.
 */
package com.zensalio.drug.user.change;

import android.view.View;

final class ChangePassFocusListener implements View.OnFocusChangeListener {

  private final YDUserChangePassActivity activity;

  private ChangePassFocusListener(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(YDUserChangePassActivity activity) {
    return new ChangePassFocusListener(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    YDUserChangePassActivity.handleFocusChange(activity, view, hasFocus);
  }
}
