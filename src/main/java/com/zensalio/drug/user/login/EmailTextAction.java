/*
 * An Rx action that hands each emitted character sequence to the login activity's
 * updateEmailClear. That method decides the state of the email clear control from the text.
 */
package com.zensalio.drug.user.login;

import rx.functions.Action1;

final class EmailTextAction implements Action1<CharSequence> {
  private final YDUserLoginActivity activity;

  private EmailTextAction(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  public static Action1<CharSequence> create(YDUserLoginActivity activity) {
    return new EmailTextAction(activity);
  }

  @Override public void call(CharSequence charSequence) {
    activity.updateEmailClear(charSequence);
  }
}
