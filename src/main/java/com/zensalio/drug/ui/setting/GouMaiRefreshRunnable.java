/*
 * Runnable whose run calls submitCompliant, not a refresh method, on the bound
 * FeedBackGouMaiActivity, so the submission can be posted as a task.
 */
package com.zensalio.drug.ui.setting;

final class GouMaiRefreshRunnable implements Runnable {

  private final FeedBackGouMaiActivity activity;

  private GouMaiRefreshRunnable(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(FeedBackGouMaiActivity activity) {
    return new GouMaiRefreshRunnable(activity);
  }

  @Override public void run() {
    activity.submitCompliant();
  }
}
