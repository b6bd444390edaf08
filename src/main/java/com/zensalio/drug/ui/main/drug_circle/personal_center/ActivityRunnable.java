package com.zensalio.drug.ui.main.drug_circle.personal_center;

/**
 * Calls the activity's selectInitialPage each time it runs. It holds no state beyond the activity.
 */
final class ActivityRunnable implements Runnable {
  private final YDCirclePersonalCenterActivity activity;

  private ActivityRunnable(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(YDCirclePersonalCenterActivity activity) {
    return new ActivityRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.selectInitialPage();
  }
}
