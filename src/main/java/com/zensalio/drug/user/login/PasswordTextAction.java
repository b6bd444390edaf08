/*
 * An Rx action that hands each emitted character sequence to the login activity's updatePassClear.
 * That method decides the state of the password clear control from the text.
 */
package com.zensalio.drug.user.login;

import rx.functions.Action1;

final class PasswordTextAction implements Action1<CharSequence> {
  private final YDUserLoginActivity activity;

  private PasswordTextAction(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  public static Action1<CharSequence> create(YDUserLoginActivity activity) {
    return new PasswordTextAction(activity);
  }

  @Override public void call(CharSequence charSequence) {
    activity.updatePassClear(charSequence);
  }
}
