package com.zensalio.drug.user.change;

final class EmailVerifyFunc implements rx.functions.aa_2 {
  private final YDUserChangeEmailActivity activity;

  private EmailVerifyFunc(YDUserChangeEmailActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.aa_2 create(YDUserChangeEmailActivity activity) {
    return new EmailVerifyFunc(activity);
  }

  /**
   * Passes the two values as CharSequence in their given order to access$1800, and either cast
   * throws for any other type.
   */
  @Override public java.lang.Object a(java.lang.Object first, java.lang.Object second) {
    return YDUserChangeEmailActivity.access$1800(activity, (CharSequence) first, (CharSequence) second);
  }
}
