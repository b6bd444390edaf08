/*
 * Gives the code field focus and makes it focusable by key and by touch; the activity posts it to
 * the field's queue so it runs after onCreate returns.
 */
package com.zensalio.drug.user.register;

final class FocusEditRunnable implements Runnable {
  private final YDUserRegisterVerficodeActivity activity;

  private FocusEditRunnable(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(YDUserRegisterVerficodeActivity activity) {
    return new FocusEditRunnable(activity);
  }

  @Override
  public void run() {
    activity.mEtRegisterVerficode.requestFocus();
    activity.mEtRegisterVerficode.requestFocus();
    activity.mEtRegisterVerficode.setFocusable(true);
    activity.mEtRegisterVerficode.setFocusableInTouchMode(true);
  }
}
