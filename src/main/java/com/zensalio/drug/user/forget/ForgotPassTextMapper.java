/*
 * Stateless Func1 shared as one instance that maps each text to the Boolean returned by
 * YDForgotPassActivity.checkPhoneValid.
 */
package com.zensalio.drug.user.forget;

import rx.functions.Func1;

final class ForgotPassTextMapper implements Func1<CharSequence, Boolean> {
  private static final ForgotPassTextMapper instance = new ForgotPassTextMapper();

  private ForgotPassTextMapper() {
  }

  public static Func1<CharSequence, Boolean> getInstance() {
    return instance;
  }

  @Override
  public Boolean call(CharSequence text) {
    return YDForgotPassActivity.checkPhoneValid(text);
  }
}
