/*
 * Posts a payload-free EmptyEventEight on the default EventBus for each tap on the history
 * header's delete icon. The stored header item is never read when posting.
 */
package com.zensalio.drug.ui.newslist.search.history;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.EmptyEventEight;

import org.greenrobot.eventbus.EventBus;

class TitleDeleteClickSubscriber extends SimpleSubscriber<Void> {

    final NewsSearchHistoryTitleItem item;

    TitleDeleteClickSubscriber(NewsSearchHistoryTitleItem item){
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        postEvent(aVoid);
    }

    public void postEvent(Void aVoid) {
        EventBus.getDefault().post(
                new EmptyEventEight()
        );
    }
}
