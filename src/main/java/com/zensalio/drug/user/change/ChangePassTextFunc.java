/*
 * Rx function that hands each text value to YDUserChangePassActivity.checkText together with the
 * captured activity and returns that Boolean unchanged; create is the only way to obtain one.
 */
package com.zensalio.drug.user.change;

import rx.functions.Func1;

final class ChangePassTextFunc implements Func1<CharSequence, Boolean> {

  private final YDUserChangePassActivity activity;

  private ChangePassTextFunc(YDUserChangePassActivity activity) {
    this.activity = activity;
  }

  public static Func1<CharSequence, Boolean> create(YDUserChangePassActivity activity) {
    return new ChangePassTextFunc(activity);
  }

  @Override
  public Boolean call(CharSequence text) {
    return YDUserChangePassActivity.checkText(activity, text);
  }
}
