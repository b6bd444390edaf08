package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Func1;

/**
 * Maps each Void event through the activity's hasUser. The input must be null or a Void, or
 * the cast throws.
 */
final class HasUserFunc implements Func1 {
  private final YDCirclePersonalCenterActivity activity;

  private HasUserFunc(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(YDCirclePersonalCenterActivity activity) {
    return new HasUserFunc(activity);
  }

  @Override
  public Object call(Object click) {
    return this.activity.hasUser((Void) click);
  }
}
