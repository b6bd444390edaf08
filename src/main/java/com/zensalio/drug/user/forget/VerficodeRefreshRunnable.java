/*
 * Runnable built through create() that calls YDForgotPassVerficode.refreshCountdown with the
 * captured screen each time it runs, so one instance can be run repeatedly.
 */
package com.zensalio.drug.user.forget;

final class VerficodeRefreshRunnable implements java.lang.Runnable {
  private final YDForgotPassVerficode verficode;

  private VerficodeRefreshRunnable(final YDForgotPassVerficode verficode) {
    this.verficode = verficode;
  }

  public static Runnable create(final YDForgotPassVerficode verficode) {
    return new VerficodeRefreshRunnable(verficode);
  }

  @java.lang.Override
  public void run() {
    YDForgotPassVerficode.refreshCountdown(verficode);
    }
  }
