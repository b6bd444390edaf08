/*
 * Combines the latest phone and code text values into one Boolean by delegating to
 * YDUserChangePhoneActivity.combineInputs with the captured activity; the Func2 shape lets Rx
 * merge two text streams through it.
 */
package com.zensalio.drug.user.change;

import rx.functions.Func2;

final class ChangePhoneCombineFunc implements Func2<CharSequence, CharSequence, Boolean> {

  private final YDUserChangePhoneActivity activity;

  private ChangePhoneCombineFunc(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  public static Func2<CharSequence, CharSequence, Boolean> create(YDUserChangePhoneActivity activity) {
    return new ChangePhoneCombineFunc(activity);
  }

  @Override
  public Boolean call(CharSequence phone, CharSequence code) {
    return YDUserChangePhoneActivity.combineInputs(activity, phone, code);
  }
}
