/*
 * Runnable built through create() that, when run, calls YDForgotPassActivity.showKeyboard with the
 * activity captured at creation.
 */
package com.zensalio.drug.user.forget;

final class ForgotPassRunnable implements java.lang.Runnable {
  private final YDForgotPassActivity activity;

  private ForgotPassRunnable(final YDForgotPassActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(final YDForgotPassActivity activity) {
    return new ForgotPassRunnable(activity);
  }

  @java.lang.Override
  public void run() {
    YDForgotPassActivity.showKeyboard(activity);
    }
  }
