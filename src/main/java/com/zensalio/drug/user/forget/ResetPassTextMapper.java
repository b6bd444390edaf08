/*
 * Single shared, stateless Func1 that maps each text to
 * YDforgotPassResetPass.isPasswordLengthValid, turning a text stream into a Boolean stream.
 */
package com.zensalio.drug.user.forget;

import rx.functions.Func1;

final class ResetPassTextMapper implements Func1<CharSequence, Boolean> {
  private static final ResetPassTextMapper instance = new ResetPassTextMapper();

  private ResetPassTextMapper() {
  }

  public static Func1<CharSequence, Boolean> getInstance() {
    return instance;
  }

  @Override
  public Boolean call(CharSequence text) {
    return YDforgotPassResetPass.isPasswordLengthValid(text);
  }
}
