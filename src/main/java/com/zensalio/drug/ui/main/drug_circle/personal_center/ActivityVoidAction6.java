package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Hands each Void event to the activity's onFansNumClick. Inputs other than null or Void fail the
 * cast.
 */
final class ActivityVoidAction6 implements Action1 {
  private final YDCirclePersonalCenterActivity activity;

  private ActivityVoidAction6(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity) {
    return new ActivityVoidAction6(activity);
  }

  @Override
  public void call(Object obj) {
    this.activity.onFansNumClick((Void) obj);
  }
}
