package com.zensalio.drug.user.change;

final class UserNameTextFunc implements rx.functions.Func1 {
  private final YDChangeUserNameActivity activity;

  private UserNameTextFunc(YDChangeUserNameActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(YDChangeUserNameActivity activity) {
    return new UserNameTextFunc(activity);
  }

  /**
   * Maps each CharSequence through access$1600 and returns that result unchanged as the next
   * value.
   */
  @Override public java.lang.Object call(java.lang.Object o) {
    return YDChangeUserNameActivity.access$1600(activity, (CharSequence) o);
  }
}
