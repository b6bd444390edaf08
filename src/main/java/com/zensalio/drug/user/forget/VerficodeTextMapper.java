/*
 * Single shared, stateless Func1 that maps each text to YDforgotPassVerficode.isCodeLengthValid,
 * so a text stream becomes a Boolean stream.
 */
package com.zensalio.drug.user.forget;

import rx.functions.Func1;

final class VerficodeTextMapper implements Func1<CharSequence, Boolean> {
  private static final VerficodeTextMapper instance = new VerficodeTextMapper();

  private VerficodeTextMapper() {
  }

  public static Func1<CharSequence, Boolean> getInstance() {
    return instance;
  }

  @Override
  public Boolean call(CharSequence text) {
    return YDForgotPassVerficode.isCodeLengthValid(text);
  }
}
