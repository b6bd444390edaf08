/*
 * Runnable that calls fragment.resetLoadMore when it runs, letting the fragment reset its
 * load-more state from a posted task.
 */
package com.zensalio.drug.ui.bean_exchange;

final class RecordRefreshRunnable implements Runnable {
  private final BeanExchangeRecordFragment fragment;

  private RecordRefreshRunnable(BeanExchangeRecordFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(BeanExchangeRecordFragment fragment) {
    return new RecordRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.resetLoadMore();
  }
}
