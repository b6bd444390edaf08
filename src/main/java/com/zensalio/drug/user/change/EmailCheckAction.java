package com.zensalio.drug.user.change;

final class EmailCheckAction implements rx.functions.Action1 {
  private final YDUserChangeEmailActivity activity;

  private EmailCheckAction(YDUserChangeEmailActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(YDUserChangeEmailActivity activity) {
    return new EmailCheckAction(activity);
  }

  @Override public void call(Object o) {
    // Values must be Boolean, and a null passes the cast through to access$1900.
    YDUserChangeEmailActivity.access$1900(activity, (Boolean) o);
  }
}
