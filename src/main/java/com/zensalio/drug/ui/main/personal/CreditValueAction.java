/*
 * Rx Action that forwards each Void emission to the static YDCreditActivity.handleValue with the
 * captured activity. The value is always null because the type is Void.
 */
package com.zensalio.drug.ui.main.personal;

import rx.functions.Action1;

final class CreditValueAction implements Action1<Void> {
  private final YDCreditActivity activity;

  private CreditValueAction(YDCreditActivity activity) {
    this.activity = activity;
  }

  public static Action1<Void> create(YDCreditActivity activity) {
    return new CreditValueAction(activity);
  }

  @Override public void call(Void value) {
    YDCreditActivity.handleValue(activity, value);
  }
}
