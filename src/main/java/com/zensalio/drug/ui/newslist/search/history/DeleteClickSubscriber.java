/*
 * Posts a NewsSearchHistoryEvent on the default EventBus for each tap on a history row's delete
 * icon. It carries the record bound to that row at tap time, which stays null if the row has only
 * been given null records.
 */
package com.zensalio.drug.ui.newslist.search.history;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.NewsSearchHistoryEvent;

import org.greenrobot.eventbus.EventBus;

class DeleteClickSubscriber extends SimpleSubscriber<Void> {

    final NewsSearchHistoryItem item;

    DeleteClickSubscriber(NewsSearchHistoryItem item){
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        postEvent(aVoid);
    }

    public void postEvent(Void aVoid) {
        EventBus.getDefault().post(
                new NewsSearchHistoryEvent(item.searchHistory)
        );
    }
}
