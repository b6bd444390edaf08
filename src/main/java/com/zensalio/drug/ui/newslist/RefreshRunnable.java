/*
 * Posted by NewsListRefreshHandler to close the pull-to-refresh header. It checks the layout first
 * because unbinding may already have set the fragment's views to null.
 */
package com.zensalio.drug.ui.newslist;

final class RefreshRunnable implements Runnable {
  private final NewsListRefreshHandler handler;

  private RefreshRunnable(NewsListRefreshHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(NewsListRefreshHandler handler) {
    return new RefreshRunnable(handler);
  }

  @Override
  public void run() {
    if (handler.fragment.mPtrLayout != null) {
      handler.fragment.mPtrLayout.refreshComplete();
    }
  }
}
