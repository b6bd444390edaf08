package com.zensalio.drug.ui.main.drug_circle.activity;

/**
 * Wraps activity.hideFacePanel() as a Runnable and keeps a strong reference to the activity
 * until it runs.
 */
final class SyncCircleDetailTask implements Runnable{
  private final YDCircleDetailActivity activity;

  private SyncCircleDetailTask(YDCircleDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(YDCircleDetailActivity activity){
    return new SyncCircleDetailTask(activity);
  }

  @Override
  public void run() {
    activity.hideFacePanel();
  }
}
