package com.zensalio.drug.user.change;

import rx.functions.Func1;

final class ChangePassTextFunc implements Func1 {

  private final YDUserChangePassActivity activity;

  private ChangePassTextFunc(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(YDUserChangePassActivity activity) {
    return new ChangePassTextFunc(activity);
  }

  @Override
  public Object call(Object p1) {
    return YDUserChangePassActivity.checkText(activity, (CharSequence) p1);
  }
}
