/*
 * On each click emission, reports the item's model and list position to the item's listener; when
 * no listener is set the click is dropped.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class NewsListItemSubscriber extends SimpleSubscriber<Object> {
    final NewsListItem item;

    NewsListItemSubscriber(NewsListItem newsListItem) {
        item = newsListItem;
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
