package com.zensalio.drug.user.change;

final class IntroduceErrorAction implements rx.functions.Action1 {
  /**
   * Holds no state, so one shared instance serves every subscription, and access$1700 takes no
   * activity.
   */
  private static final IntroduceErrorAction instance = new IntroduceErrorAction();

  private IntroduceErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    YDChangeUserIntroduceActivity.access$1700((java.lang.Throwable) o);
  }
}
