package com.zensalio.drug.ui.main.drug_circle.activity;

/**
 * Wraps activity.toggleFace() as a Runnable and keeps a strong reference to the activity
 * until it runs.
 */
final class ReloadCircleDetailTask implements Runnable{
  private final YDCircleDetailActivity activity;

  private ReloadCircleDetailTask(YDCircleDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(YDCircleDetailActivity activity){
    return new ReloadCircleDetailTask(activity);
  }

  @Override
  public void run() {
    activity.toggleFace();
  }
}
