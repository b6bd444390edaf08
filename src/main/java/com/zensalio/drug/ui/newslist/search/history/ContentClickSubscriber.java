/*
 * Turns each tap on a history row's text into a NewsSearchHistoryChangedEvent on the default
 * EventBus. The event carries the record the row holds when the tap arrives, so a reused row
 * reports its latest binding.
 */
package com.zensalio.drug.ui.newslist.search.history;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.NewsSearchHistoryChangedEvent;

import org.greenrobot.eventbus.EventBus;

class ContentClickSubscriber extends SimpleSubscriber<Void> {

    final NewsSearchHistoryItem item;

    ContentClickSubscriber(NewsSearchHistoryItem item){
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        postEvent(aVoid);
    }

    public void postEvent(Void aVoid) {
        EventBus.getDefault().post(
                new NewsSearchHistoryChangedEvent(item.searchHistory)
        );
    }
}
