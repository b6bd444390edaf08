/*
 * Rx action that passes each emitted CharSequence, together with the activity captured by create,
 * to the static onTextChange of YDChangeUserIntroduceActivity.
 */
package com.zensalio.drug.user.change;

final class IntroduceTextAction implements rx.functions.Action1<CharSequence> {
  private final YDChangeUserIntroduceActivity activity;

  private IntroduceTextAction(YDChangeUserIntroduceActivity activity) {
    this.activity = activity;
  }

  /**
   * Makes a new instance on each call; the private constructor leaves this as the only way to
   * build one.
   */
  public static rx.functions.Action1<CharSequence> create(YDChangeUserIntroduceActivity activity) {
    return new IntroduceTextAction(activity);
  }

  @Override public void call(CharSequence o) {
    YDChangeUserIntroduceActivity.onTextChange(activity, o);
  }
}
