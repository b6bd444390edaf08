/*
 * Runnable that fixes an adapter position when it is created and, when run, asks the channel
 * adapter to refresh that position, so the refresh can be deferred.
 */
package com.zensalio.drug.ui.newslist;

final class NotifyRunnable implements Runnable {
  private final NewsChannelAdapter adapter;
  private final int position;

  private NotifyRunnable(NewsChannelAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static Runnable create(NewsChannelAdapter adapter, int position) {
    return new NotifyRunnable(adapter, position);
  }

  @Override
  public void run() {
    adapter.refreshPosition(position);
  }
}
