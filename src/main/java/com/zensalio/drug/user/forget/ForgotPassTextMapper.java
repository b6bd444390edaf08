package com.zensalio.drug.user.forget;

import rx.functions.Func1;

/**
 * Stateless, one shared instance. It maps text to the result of checkPhoneValid.
 */
final class ForgotPassTextMapper implements Func1 {
  private static final ForgotPassTextMapper instance = new ForgotPassTextMapper();

  private ForgotPassTextMapper() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object text) {
    return YDForgotPassActivity.checkPhoneValid((java.lang.CharSequence) text);
  }
}
