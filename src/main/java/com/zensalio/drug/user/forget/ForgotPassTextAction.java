package com.zensalio.drug.user.forget;

import rx.functions.Action1;

/**
 * Rx action that passes each text to onTextChanged with the captured
 * activity.
 */
final class ForgotPassTextAction implements Action1<CharSequence> {
  private final YDForgotPassActivity activity;

  private ForgotPassTextAction(final YDForgotPassActivity activity) {
    this.activity = activity;
  }

  public static Action1<CharSequence> create(final YDForgotPassActivity activity) {
    return new ForgotPassTextAction(activity);
  }

  @Override
  public void call(CharSequence text) {
    YDForgotPassActivity.onTextChanged(activity, text);
  }
}
