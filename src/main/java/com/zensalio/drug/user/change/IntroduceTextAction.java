package com.zensalio.drug.user.change;

final class IntroduceTextAction implements rx.functions.Action1 {
  private final YDChangeUserIntroduceActivity activity;

  private IntroduceTextAction(YDChangeUserIntroduceActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(YDChangeUserIntroduceActivity activity) {
    return new IntroduceTextAction(activity);
  }

  @Override public void call(Object o) {
    // Each emitted value must be a CharSequence, or the cast throws before access$1600 runs.
    YDChangeUserIntroduceActivity.access$1600(activity, (CharSequence) o);
  }
}
