/*
 * Runnable that holds a refresh handler and, when run, passes it to the static
 * NewsFragmentRefreshHandler.finishRefresh, so finishing a refresh can be scheduled.
 */
package com.zensalio.drug.ui.newslist;

final class RefreshCompleteTask implements Runnable {
  private final NewsFragmentRefreshHandler fragment;

  private RefreshCompleteTask(NewsFragmentRefreshHandler fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(NewsFragmentRefreshHandler fragment) {
    return new RefreshCompleteTask(fragment);
  }

  @Override
  public void run() {
    NewsFragmentRefreshHandler.finishRefresh(fragment);
  }
}
