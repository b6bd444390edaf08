/*
 * Posts a UserSearchHistoryRemovedEvent for the row's entry to the default EventBus on each click
 * of the row's delete icon.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.UserSearchHistoryRemovedEvent;

import org.greenrobot.eventbus.EventBus;

class SearchDeleteClickSubscriber extends SimpleSubscriber {

  final CircleSearchHistoryItem item;

  SearchDeleteClickSubscriber(CircleSearchHistoryItem item) {
    this.item = item;
  }

  @Override
  public void onNext(Object click) {
    postSearchDelete((Void)click);
  }

  public void postSearchDelete(Void aVoid) {
    // item.history is read at click time, so the event carries the entry bound most recently, or
    // null before any bind.
    EventBus.getDefault().post(new UserSearchHistoryRemovedEvent(item.history));
  }

}
