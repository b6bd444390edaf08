/*
 * When run, asks the static YDCreditActivity.refreshCredit to refresh the captured activity. It is
 * a Runnable, so it can be posted to a view or handler and run later.
 */
package com.zensalio.drug.ui.main.personal;

final class CreditRefreshRunnable implements Runnable {
  private final YDCreditActivity activity;

  private CreditRefreshRunnable(YDCreditActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(YDCreditActivity activity) {
    return new CreditRefreshRunnable(activity);
  }

  @Override public void run() {
    YDCreditActivity.refreshCredit(activity);
  }
}
