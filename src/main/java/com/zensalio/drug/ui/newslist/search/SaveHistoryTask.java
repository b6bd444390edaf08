/*
 * Background task that replaces all stored search histories with the list captured at creation. It
 * reaches the store through the presenter of the given subscriber.
 */
package com.zensalio.drug.ui.newslist.search;

import com.bean.database.NewsSearchHistory;

import java.util.List;

final class SaveHistoryTask implements Runnable {
  private final HistoryLoadSubscriber subscriber;
  private final List histories;

  private SaveHistoryTask(HistoryLoadSubscriber subscriber, List histories) {
    this.subscriber = subscriber;
    this.histories = histories;
  }

  public static Runnable create(HistoryLoadSubscriber subscriber, List histories) {
    return new SaveHistoryTask(subscriber, histories);
  }

  @Override
  public void run() {
    // replace the stored history with the loaded list
    this.subscriber.presenter.liteOrm.deleteAll(NewsSearchHistory.class);
    // The save comes after deleteAll, so the store ends up with this list rather than a merge of
    // old and new entries.
    this.subscriber.presenter.liteOrm.save(this.histories);
  }
}
