package com.zensalio.drug.user.forget;

import rx.functions.Func1;

final class ResetPassTextMapper implements Func1 {
  /**
   * The mapper is stateless, so one shared instance serves every stream.
   */
  private static final ResetPassTextMapper instance = new ResetPassTextMapper();

  private ResetPassTextMapper() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object text) {
    return YDforgotPassResetPass.isPasswordLengthValid((java.lang.CharSequence) text);
  }
}
