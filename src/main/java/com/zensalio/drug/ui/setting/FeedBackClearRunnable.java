/*
 * Runnable whose run calls clear on the feedback activity it was created for, so the call can be
 * posted or scheduled as a task.
 */
package com.zensalio.drug.ui.setting;

final class FeedBackClearRunnable implements Runnable {

  private final FeedBackActivity activity;

  private FeedBackClearRunnable(FeedBackActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(FeedBackActivity activity) {
    return new FeedBackClearRunnable(activity);
  }

  @Override public void run() {
    activity.clear();
  }
}
