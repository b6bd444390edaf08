/*
 * Runnable built through create() that, each time it runs, calls
 * YDforgotPassResetPass.updatePasswordVisibility with the screen captured at creation.
 */
package com.zensalio.drug.user.forget;

final class ResetPassRunnable implements java.lang.Runnable {
  private final YDforgotPassResetPass pass;

  private ResetPassRunnable(final YDforgotPassResetPass pass) {
    this.pass = pass;
  }

  public static Runnable create(final YDforgotPassResetPass pass) {
    return new ResetPassRunnable(pass);
  }

  @java.lang.Override
  public void run() {
    YDforgotPassResetPass.updatePasswordVisibility(pass);
    }
  }
