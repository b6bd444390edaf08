/*
 * Func3 that takes three character sequences and returns FeedBackGouMaiActivity.isInputValid for
 * the bound activity, giving one validity flag each time it is called with the latest three
 * inputs.
 */
package com.zensalio.drug.ui.setting;

import rx.functions.Func3;

final class GouMaiValidateFunc implements Func3<CharSequence, CharSequence, CharSequence, Boolean> {

  private final FeedBackGouMaiActivity activity;

  private GouMaiValidateFunc(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static Func3<CharSequence, CharSequence, CharSequence, Boolean> of(
      FeedBackGouMaiActivity activity) {
    return new GouMaiValidateFunc(activity);
  }

  @Override public Boolean call(CharSequence s1, CharSequence s2, CharSequence s3) {
    return FeedBackGouMaiActivity.isInputValid(activity, s1, s2, s3);
  }
}
