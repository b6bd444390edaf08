/*
 * Runnable whose run calls clear on the bound FeedBackGouMaiActivity, so clearing can be posted or
 * scheduled as a task.
 */
package com.zensalio.drug.ui.setting;

final class GouMaiClearRunnable implements Runnable {

  private final FeedBackGouMaiActivity activity;

  private GouMaiClearRunnable(FeedBackGouMaiActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(FeedBackGouMaiActivity activity) {
    return new GouMaiClearRunnable(activity);
  }

  @Override public void run() {
    activity.clear();
  }
}
