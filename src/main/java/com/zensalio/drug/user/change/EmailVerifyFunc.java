/*
 * Rx Func2 that turns a pair of CharSequence values into a Boolean by calling the static
 * verifyInputs with the activity captured by create, and returns that Boolean as is.
 */
package com.zensalio.drug.user.change;

final class EmailVerifyFunc implements rx.functions.Func2<CharSequence, CharSequence, Boolean> {
  private final YDUserChangeEmailActivity activity;

  private EmailVerifyFunc(YDUserChangeEmailActivity activity) {
    this.activity = activity;
  }

  /**
   * Makes a new instance on each call; the constructor is private, so this is the only entry
   * point.
   */
  public static rx.functions.Func2<CharSequence, CharSequence, Boolean> create(YDUserChangeEmailActivity activity) {
    return new EmailVerifyFunc(activity);
  }

  /**
   * Passes the two values as CharSequence in their given order to verifyInputs.
   */
  @Override public Boolean call(CharSequence first, CharSequence second) {
    return YDUserChangeEmailActivity.verifyInputs(activity, first, second);
  }
}
