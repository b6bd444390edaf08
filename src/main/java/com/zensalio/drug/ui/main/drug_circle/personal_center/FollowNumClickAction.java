package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Hands each Void event to the activity's onFollowNumClick. Inputs other than null or Void make the
 * cast throw.
 */
final class FollowNumClickAction implements Action1 {
  private final YDCirclePersonalCenterActivity activity;

  private FollowNumClickAction(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity) {
    return new FollowNumClickAction(activity);
  }

  @Override
  public void call(Object click) {
    this.activity.onFollowNumClick((Void) click);
  }
}
