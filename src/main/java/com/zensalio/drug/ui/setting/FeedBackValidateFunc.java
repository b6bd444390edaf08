/*
 * Func2 that takes two character sequences and returns the Boolean from
 * FeedBackActivity.isInputValid for the bound activity, giving one validity flag for each pair of
 * inputs.
 */
package com.zensalio.drug.ui.setting;

import rx.functions.Func2;

final class FeedBackValidateFunc implements Func2<CharSequence, CharSequence, Boolean> {

  private final FeedBackActivity activity;

  private FeedBackValidateFunc(FeedBackActivity activity) {
    this.activity = activity;
  }

  public static Func2<CharSequence, CharSequence, Boolean> of(FeedBackActivity activity) {
    return new FeedBackValidateFunc(activity);
  }

  @Override public Boolean call(CharSequence s1, CharSequence s2) {
    return FeedBackActivity.isInputValid(activity, s1, s2);
  }
}
