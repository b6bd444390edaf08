package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Stateless error handler shared as a single instance. Each Throwable goes to the static
 * ignoreClickError.
 */
final class ThrowableErrorAction implements Action1 {
  private static final ThrowableErrorAction instance = new ThrowableErrorAction();

  private ThrowableErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    YDCirclePersonalCenterActivity.ignoreClickError((Throwable) error);
  }
}
