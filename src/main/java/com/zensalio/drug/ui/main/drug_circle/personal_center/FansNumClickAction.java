package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Hands each Void event to the activity's onFansNumClick. Inputs other than null or Void fail the
 * cast.
 */
final class FansNumClickAction implements Action1 {
  private final YDCirclePersonalCenterActivity activity;

  private FansNumClickAction(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity) {
    return new FansNumClickAction(activity);
  }

  @Override
  public void call(Object click) {
    this.activity.onFansNumClick((Void) click);
  }
}
