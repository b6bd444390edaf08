package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Hands each Void event to the activity's onPrivateMessageClick. Inputs other than null or Void fail the
 * cast.
 */
final class PrivateMessageClickAction implements Action1 {
  private final YDCirclePersonalCenterActivity activity;

  private PrivateMessageClickAction(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity) {
    return new PrivateMessageClickAction(activity);
  }

  @Override
  public void call(Object click) {
    this.activity.onPrivateMessageClick((Void) click);
  }
}
