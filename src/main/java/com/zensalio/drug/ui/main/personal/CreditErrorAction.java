/*
 * A single stateless Rx error callback, shared as one instance. Each Throwable goes to the static
 * YDCreditActivity.handleError, which gets no activity reference.
 */
package com.zensalio.drug.ui.main.personal;

import rx.functions.Action1;

final class CreditErrorAction implements Action1<Throwable> {
  private static final CreditErrorAction INSTANCE = new CreditErrorAction();

  private CreditErrorAction() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    YDCreditActivity.handleError(throwable);
  }
}
