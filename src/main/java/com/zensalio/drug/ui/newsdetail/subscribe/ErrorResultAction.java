package com.zensalio.drug.ui.newsdetail.subscribe;

import rx.functions.Action1;

/**
 * One shared instance; errors passed to it are dropped without logging or rethrowing.
 */
final class ErrorResultAction implements Action1<Object> {

  private static final ErrorResultAction INSTANCE = new ErrorResultAction();

  private ErrorResultAction() {
  }

  public static Action1<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    // ignore
  }
}
