package com.zensalio.drug.ui.main.drug_circle.personal_center;

import rx.functions.Func1;

/**
 * Maps each Void event through isSelf on the activity. Inputs other than null or Void fail
 * the cast.
 */
final class IsSelfFunc implements Func1 {
  private final YDCirclePersonalCenterActivity activity;

  private IsSelfFunc(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(YDCirclePersonalCenterActivity activity) {
    return new IsSelfFunc(activity);
  }

  @Override
  public Object call(Object click) {
    return this.activity.isSelf((Void) click);
  }
}
