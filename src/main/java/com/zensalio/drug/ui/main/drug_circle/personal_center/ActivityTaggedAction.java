package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Passes the string fixed at creation, together with each Void event, to onAvatarClick. One instance
 * serves one string.
 */
final class ActivityTaggedAction implements Action1 {
  private final YDCirclePersonalCenterActivity activity;
  private final String tag;

  private ActivityTaggedAction(YDCirclePersonalCenterActivity activity, String avatar) {
    this.activity = activity;
    this.tag = avatar;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity, String avatar) {
    return new ActivityTaggedAction(activity, avatar);
  }

  @Override
  public void call(Object click) {
    this.activity.onAvatarClick(this.tag, (Void) click);
  }
}
