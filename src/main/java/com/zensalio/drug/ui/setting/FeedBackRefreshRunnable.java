/*
 * Runnable whose run calls refresh on the bound feedback activity, so the refresh can be posted as
 * a task.
 */
package com.zensalio.drug.ui.setting;

final class FeedBackRefreshRunnable implements Runnable {

  private final FeedBackActivity activity;

  private FeedBackRefreshRunnable(FeedBackActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(FeedBackActivity activity) {
    return new FeedBackRefreshRunnable(activity);
  }

  @Override public void run() {
    activity.refresh();
  }
}
