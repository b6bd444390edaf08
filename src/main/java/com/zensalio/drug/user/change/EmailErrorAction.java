package com.zensalio.drug.user.change;

final class EmailErrorAction implements rx.functions.Action1<Throwable> {
  /**
   * Holds no state, so one shared instance is reused, and ignoreError takes only the Throwable.
   */
  private static final EmailErrorAction instance = new EmailErrorAction();

  private EmailErrorAction() {
  }

  public static rx.functions.Action1<Throwable> getInstance() {
    return instance;
  }

  @Override public void call(Throwable o) {
    YDUserChangeEmailActivity.ignoreError(o);
  }
}
