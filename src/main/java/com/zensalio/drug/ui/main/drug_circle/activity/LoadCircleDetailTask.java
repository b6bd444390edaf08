/*
 * Runnable that calls refreshCircleDetail on the activity it holds, so the refresh can be posted
 * or scheduled.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class LoadCircleDetailTask implements Runnable{
  private final YDCircleDetailActivity activity;

  private LoadCircleDetailTask(YDCircleDetailActivity activity) {
    this.activity = activity;
  }

  public static Runnable of(YDCircleDetailActivity activity){
    return new LoadCircleDetailTask(activity);
  }

  @Override
  public void run() {
    activity.refreshCircleDetail();
  }
}
