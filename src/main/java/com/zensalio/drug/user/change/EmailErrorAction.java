package com.zensalio.drug.user.change;

final class EmailErrorAction implements rx.functions.Action1 {
  /**
   * Holds no state, so one shared instance is reused, and access$2000 takes only the Throwable.
   */
  private static final EmailErrorAction instance = new EmailErrorAction();

  private EmailErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    YDUserChangeEmailActivity.access$2000((java.lang.Throwable) o);
  }
}
