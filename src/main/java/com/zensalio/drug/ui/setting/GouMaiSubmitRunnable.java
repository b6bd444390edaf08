/*
 * Runnable whose run calls submit on the bound FeedBackGouMaiActivity, so the submission can be
 * posted as a task.
 */
package com.zensalio.drug.ui.setting;

final class GouMaiSubmitRunnable implements Runnable {

  private final FeedBackGouMaiActivity activity;

  private GouMaiSubmitRunnable(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(FeedBackGouMaiActivity activity) {
    return new GouMaiSubmitRunnable(activity);
  }

  @Override public void run() {
    activity.submit();
  }
}
