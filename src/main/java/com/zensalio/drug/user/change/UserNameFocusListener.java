package com.zensalio.drug.user.change;

import android.view.View;

final class UserNameFocusListener implements View.OnFocusChangeListener {
  private final YDChangeUserNameActivity activity;

  private UserNameFocusListener(YDChangeUserNameActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(YDChangeUserNameActivity activity) {
    return new UserNameFocusListener(activity);
  }

  /**
   * Passes the view and the new focus state, so onFocusChange sees both gaining and losing focus.
   */
  @Override public void onFocusChange(View msgView, boolean hasFocus) {
    YDChangeUserNameActivity.onFocusChange(activity, msgView, hasFocus);
  }
}
