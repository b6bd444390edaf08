package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Stateless error handler shared as a single instance. Each Throwable goes to the static
 * ignoreClickError.
 */
final class ThrowableErrorAction3 implements Action1 {
  private static final ThrowableErrorAction3 instance = new ThrowableErrorAction3();

  private ThrowableErrorAction3() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object obj) {
    YDCirclePersonalCenterActivity.ignoreClickError((Throwable) obj);
  }
}
