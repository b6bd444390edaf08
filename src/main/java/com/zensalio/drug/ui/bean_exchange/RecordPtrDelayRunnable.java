/*
 * Delayed task that ends the pull-to-refresh animation on the fragment reached through the given
 * handler, if that fragment's layout field is still set.
 */
package com.zensalio.drug.ui.bean_exchange;

final class RecordPtrDelayRunnable implements Runnable {
  private final RecordPtrHandler handler;

  private RecordPtrDelayRunnable(RecordPtrHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(RecordPtrHandler handler) {
    return new RecordPtrDelayRunnable(handler);
  }

  @Override
  public void run() {
    // Skips the call when the fragment's mPtrFrameLayout field is null.
    if (handler.fragment.mPtrFrameLayout != null) {
      handler.fragment.mPtrFrameLayout.refreshComplete();
    }
  }
}
