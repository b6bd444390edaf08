package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Hands each Void event to the activity's onFollowNumClick. Inputs other than null or Void make the
 * cast throw.
 */
final class ActivityVoidAction implements Action1 {
  private final YDCirclePersonalCenterActivity activity;

  private ActivityVoidAction(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity) {
    return new ActivityVoidAction(activity);
  }

  @Override
  public void call(Object obj) {
    this.activity.onFollowNumClick((Void) obj);
  }
}
