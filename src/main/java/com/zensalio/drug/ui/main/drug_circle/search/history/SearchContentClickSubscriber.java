/*
 * Posts a UserSearchHistoryEvent carrying the row's entry to the default EventBus each time the
 * row's text is clicked.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.UserSearchHistoryEvent;

import org.greenrobot.eventbus.EventBus;

class SearchContentClickSubscriber extends SimpleSubscriber {

  final CircleSearchHistoryItem item;

  SearchContentClickSubscriber(CircleSearchHistoryItem item) {
    this.item = item;
  }

  @Override
  public void onNext(Object click) {
    postSearchContent((Void)click);
  }

  public void postSearchContent(Void aVoid) {
    // item.history is read when the click arrives, not when subscribing, so a recycled holder
    // posts its current entry; it is null if no data has been bound yet.
    EventBus.getDefault().post(new UserSearchHistoryEvent(item.history));
  }

}
