package com.zensalio.drug.user.change;

import rx.functions.Func2;

final class ChangePhoneCombineFunc implements Func2 {

  private final YDUserChangePhoneActivity activity;

  private ChangePhoneCombineFunc(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  public static Func2 create(YDUserChangePhoneActivity activity) {
    return new ChangePhoneCombineFunc(activity);
  }

  @Override
  public Object call(Object p1, Object p2) {
    return YDUserChangePhoneActivity.combineInputs(activity, (CharSequence) p1, (CharSequence) p2);
  }
}
