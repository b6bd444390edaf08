/*
 * Shared stateless predicate over input text whose answer comes entirely from
 * RegistInputPassActivity.hasText; getInstance always returns the same object.
 */
package com.zensalio.drug.user.register;

import rx.functions.Func1;

final class PassInputValidator implements Func1<CharSequence, Boolean> {
  private static final PassInputValidator INSTANCE = new PassInputValidator();

  private PassInputValidator() {
  }

  public static Func1<CharSequence, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override public Boolean call(CharSequence t) {
    return RegistInputPassActivity.hasText(t);
  }
}
