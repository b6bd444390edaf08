package com.zensalio.drug.user.forget;

import rx.functions.Func1;

/**
 * Stateless, one shared instance. It maps text to the result of isCodeLengthValid.
 */
final class VerficodeTextMapper implements Func1 {
  private static final VerficodeTextMapper instance = new VerficodeTextMapper();

  private VerficodeTextMapper() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object text) {
    return YDForgotPassVerficode.isCodeLengthValid((java.lang.CharSequence) text);
  }
}
