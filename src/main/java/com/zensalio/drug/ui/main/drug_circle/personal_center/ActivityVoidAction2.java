package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Action1;

/**
 * Hands each Void event to the activity's pickBackground. Inputs other than null or Void fail the
 * cast.
 */
final class ActivityVoidAction2 implements Action1 {
  private final YDCirclePersonalCenterActivity activity;

  private ActivityVoidAction2(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(YDCirclePersonalCenterActivity activity) {
    return new ActivityVoidAction2(activity);
  }

  @Override
  public void call(Object obj) {
    this.activity.pickBackground((Void) obj);
  }
}
