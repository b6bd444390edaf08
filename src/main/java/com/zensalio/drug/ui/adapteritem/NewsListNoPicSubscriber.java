/*
 * Click handler for a news row without pictures: each emission passes the row's model and position
 * to the item's listener, skipping it when absent.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class NewsListNoPicSubscriber extends SimpleSubscriber<Object> {
    final NewsListNoPicItem item;

    NewsListNoPicSubscriber(NewsListNoPicItem newsListNoPicItem) {
        item = newsListNoPicItem;
    }

    @Override
    public void onNext(Object click) {
        handleAction((Void) click);
    }

    public void handleAction(Void value) {
        if (item.listener != null) {
            item.listener.onItemClick(item.model, item.position);
        }
    }
}
