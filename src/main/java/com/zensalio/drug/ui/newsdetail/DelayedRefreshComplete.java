/*
 * Runnable posted by CommentListPtrHandler when there is no network; when it runs, it ends the
 * pull-to-refresh state on the handler's activity frame.
 */
package com.zensalio.drug.ui.newsdetail;

final class DelayedRefreshComplete implements Runnable {
  private final CommentListPtrHandler handler;

  private DelayedRefreshComplete(CommentListPtrHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(CommentListPtrHandler handler) {
    return new DelayedRefreshComplete(handler);
  }

  @Override
  public void run() {
    handler.activity.stopRefresh(handler.activity.mLoadMoreListViewPtrFrame);
  }
}
