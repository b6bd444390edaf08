/*
 * Click handler for a multi-picture news row: each emission passes the row's model and position to
 * the item's listener, and nothing happens when that listener is null.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class NewsListMultiplePicSubscriber extends SimpleSubscriber<Object> {
    final NewsListMultiplePicItem item;

    NewsListMultiplePicSubscriber(NewsListMultiplePicItem newsListMultiplePicItem) {
        item = newsListMultiplePicItem;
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
