package com.zensalio.drug.ui.main.drug_circle.personal_center;

import com.base.BasePagination.RefreshGuard;

/**
 * RefreshGuard that asks the activity through isHeaderExpanded on every canRefresh call, so the answer
 * is never cached.
 */
final class ActivityBooleanSupplier implements RefreshGuard {
  private final YDCirclePersonalCenterActivity activity;

  private ActivityBooleanSupplier(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static RefreshGuard create(YDCirclePersonalCenterActivity activity) {
    return new ActivityBooleanSupplier(activity);
  }

  @Override
  public boolean canRefresh() {
    return this.activity.isHeaderExpanded();
  }
}
