package com.zensalio.drug.user.login;

import rx.functions.aa_2;

final class InputCombineFunc implements aa_2 {
  private static final InputCombineFunc INSTANCE = new InputCombineFunc();

  private InputCombineFunc() {
  }

  public static aa_2 instance() {
    return INSTANCE;
  }

  /**
   * Both arguments must be CharSequence or the cast throws. The result comes from checkInputValid.
   */
  @Override public Object a(Object emailText, Object passwordText) {
    return YDUserLoginActivity.checkInputValid((CharSequence) emailText, (CharSequence) passwordText);
  }
}
