/*
 * Posts a SmartSearchBeanEvent on the default EventBus for each tap on a suggestion row. The event
 * carries the bean the row holds when the tap arrives, so a reused row reports its latest binding.
 */
package com.zensalio.drug.ui.newslist.search.keywordtip;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.SmartSearchBeanEvent;

import org.greenrobot.eventbus.EventBus;

class SmartTipClickSubscriber extends SimpleSubscriber<Void> {

    final NewsSearchSmartTipItem item;

    SmartTipClickSubscriber(NewsSearchSmartTipItem item){
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        postEvent(aVoid);
    }

    public void postEvent(Void aVoid) {
        EventBus.getDefault().post(
                new SmartSearchBeanEvent(item.searchBean)
        );
    }
}
