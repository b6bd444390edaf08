/*
 * Rx action that passes each emitted Boolean, together with the activity captured by create, to
 * the static setRegisterEnabled.
 */
package com.zensalio.drug.user.change;

final class EmailCheckAction implements rx.functions.Action1<Boolean> {
  private final YDUserChangeEmailActivity activity;

  private EmailCheckAction(YDUserChangeEmailActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new instance on each call; the private constructor leaves this as the only way to
   * build one.
   */
  public static rx.functions.Action1<Boolean> create(YDUserChangeEmailActivity activity) {
    return new EmailCheckAction(activity);
  }

  @Override public void call(Boolean o) {
    YDUserChangeEmailActivity.setRegisterEnabled(activity, o);
  }
}
