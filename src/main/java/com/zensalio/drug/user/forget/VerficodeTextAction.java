/*
 * Rx Action1 built through create() that passes each text value, together with the captured
 * screen, to the static YDForgotPassVerficode.onTextChanged; it returns nothing.
 */
package com.zensalio.drug.user.forget;

import rx.functions.Action1;

final class VerficodeTextAction implements Action1<CharSequence> {
  private final YDForgotPassVerficode verficode;

  private VerficodeTextAction(final YDForgotPassVerficode verficode) {
    this.verficode = verficode;
  }

  public static Action1<CharSequence> create(final YDForgotPassVerficode verficode) {
    return new VerficodeTextAction(verficode);
  }

  @Override
  public void call(CharSequence text) {
    YDForgotPassVerficode.onTextChanged(verficode, text);
  }
}
