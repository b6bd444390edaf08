/*
 * Runnable built through create() that, when run, calls the static
 * YDForgotPassVerficode.updateVerficodeState with the screen captured at creation.
 */
package com.zensalio.drug.user.forget;

final class VerficodeRunnable implements java.lang.Runnable {
  private final YDForgotPassVerficode verficode;

  private VerficodeRunnable(final YDForgotPassVerficode verficode) {
    this.verficode = verficode;
  }

  public static Runnable create(final YDForgotPassVerficode verficode) {
    return new VerficodeRunnable(verficode);
  }

  @java.lang.Override
  public void run() {
    YDForgotPassVerficode.updateVerficodeState(verficode);
    }
  }
