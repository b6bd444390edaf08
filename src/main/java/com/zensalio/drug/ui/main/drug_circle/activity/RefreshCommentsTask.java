package com.zensalio.drug.ui.main.drug_circle.activity;

/**
 * Wraps activity.toggleFace() as a Runnable and keeps a strong reference to the activity
 * until it runs.
 */
final class RefreshCommentsTask implements Runnable{
  private final YDCircleDetailActivity activity;

  private RefreshCommentsTask(YDCircleDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(YDCircleDetailActivity activity){
    return new RefreshCommentsTask(activity);
  }

  @Override
  public void run() {
    activity.toggleFace();
  }
}
