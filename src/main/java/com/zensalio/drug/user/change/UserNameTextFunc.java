package com.zensalio.drug.user.change;

final class UserNameTextFunc implements rx.functions.Func1<CharSequence, Boolean> {
  private final YDChangeUserNameActivity activity;

  private UserNameTextFunc(YDChangeUserNameActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1<CharSequence, Boolean> create(YDChangeUserNameActivity activity) {
    return new UserNameTextFunc(activity);
  }

  /**
   * Maps each CharSequence through checkText and returns that result unchanged as the next
   * value.
   */
  @Override public Boolean call(CharSequence o) {
    return YDChangeUserNameActivity.checkText(activity, o);
  }
}
