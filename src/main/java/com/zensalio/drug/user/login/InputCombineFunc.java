/*
 * A stateless combiner that turns the latest email text and password text into one validity flag.
 * It delegates to the login activity's static checkInputValid, and a single eager instance is
 * shared by all callers.
 */
package com.zensalio.drug.user.login;

import rx.functions.Func2;

final class InputCombineFunc implements Func2<CharSequence, CharSequence, Boolean> {
  private static final InputCombineFunc INSTANCE = new InputCombineFunc();

  private InputCombineFunc() {
  }

  public static Func2<CharSequence, CharSequence, Boolean> instance() {
    return INSTANCE;
  }

  /**
   * The result comes from checkInputValid.
   */
  @Override public Boolean call(CharSequence emailText, CharSequence passwordText) {
    return YDUserLoginActivity.checkInputValid(emailText, passwordText);
  }
}
