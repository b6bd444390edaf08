/*
 * Enables Next exactly when the code field holds at least one character; it runs as a side effect
 * on each text change, before the text is mapped to a boolean.
 */
package com.zensalio.drug.user.register;

import rx.functions.Action1;

final class NextButtonStateAction implements Action1<CharSequence> {
  private final YDUserRegisterVerficodeActivity activity;

  private NextButtonStateAction(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  public static Action1<CharSequence> create(YDUserRegisterVerficodeActivity activity) {
    return new NextButtonStateAction(activity);
  }

  @Override
  public void call(CharSequence text) {
    // Length is taken before any trimming, so a field holding two spaces, length 2, still enables
    // Next.
    int length = text.length();
    activity.mBtnVerficodeNext.setEnabled(length > 0);
  }
}
