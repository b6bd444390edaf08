package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Func1;

/**
 * Maps each Void event through hasUser on the activity. Inputs other than null or Void fail
 * the cast.
 */
final class ActivityResultFunc2 implements Func1 {
  private final YDCirclePersonalCenterActivity activity;

  private ActivityResultFunc2(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(YDCirclePersonalCenterActivity activity) {
    return new ActivityResultFunc2(activity);
  }

  @Override
  public Object call(Object obj) {
    return this.activity.hasUser((Void) obj);
  }
}
