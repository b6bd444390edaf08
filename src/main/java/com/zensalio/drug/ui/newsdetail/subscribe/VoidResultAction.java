/*
 * Shared no-op onNext action that accepts any value and drops it; the fragment passes it for web
 * view long clicks.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import rx.functions.Action1;

final class VoidResultAction implements Action1<Object> {

  private static final VoidResultAction INSTANCE = new VoidResultAction();

  private VoidResultAction() {
  }

  public static Action1<Object> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object longClick) {
    // ignore
  }
}
