/*
 * Shared no-op error handler whose call drops every Throwable, so an Rx subscription given it as
 * onError never raises OnErrorNotImplementedException.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import rx.functions.Action1;

final class ErrorResultAction implements Action1<Throwable> {

  private static final ErrorResultAction INSTANCE = new ErrorResultAction();

  private ErrorResultAction() {
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    // ignore
  }
}
