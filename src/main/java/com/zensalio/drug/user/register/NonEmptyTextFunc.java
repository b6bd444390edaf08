/*
 * Maps the code field's text to true when it has at least one character; one shared stateless
 * instance serves every caller.
 */
package com.zensalio.drug.user.register;

import rx.functions.Func1;

final class NonEmptyTextFunc implements Func1<CharSequence, Boolean> {
  private static final NonEmptyTextFunc INSTANCE = new NonEmptyTextFunc();

  private NonEmptyTextFunc() {
  }

  public static Func1<CharSequence, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(CharSequence charSequence) {
    // Empty text, length 0, gives false, which hides the clear icon downstream.
    return charSequence.length() > 0;
  }
}
