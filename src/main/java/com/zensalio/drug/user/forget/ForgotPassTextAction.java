package com.zensalio.drug.user.forget;

import rx.functions.Action1;

/**
 * Rx action that casts each item to CharSequence and passes it to onTextChanged with the captured
 * activity.
 */
final class ForgotPassTextAction implements Action1 {
  private final YDForgotPassActivity activity;

  private ForgotPassTextAction(final YDForgotPassActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final YDForgotPassActivity activity) {
    return new ForgotPassTextAction(activity);
  }

  @Override
  public void call(Object text) {
    YDForgotPassActivity.onTextChanged(activity, (java.lang.CharSequence) text);
  }
}
