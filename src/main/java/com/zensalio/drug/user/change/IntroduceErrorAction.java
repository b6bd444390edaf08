package com.zensalio.drug.user.change;

final class IntroduceErrorAction implements rx.functions.Action1<Throwable> {
  /**
   * Holds no state, so one shared instance serves every subscription, and ignoreError takes no
   * activity.
   */
  private static final IntroduceErrorAction instance = new IntroduceErrorAction();

  private IntroduceErrorAction() {
  }

  public static rx.functions.Action1<Throwable> getInstance() {
    return instance;
  }

  @Override public void call(Throwable o) {
    YDChangeUserIntroduceActivity.ignoreError(o);
  }
}
