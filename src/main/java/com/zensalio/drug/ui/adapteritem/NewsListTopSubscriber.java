/*
 * Click handler for a top news row: each emission passes the row's bookmarkInfo, not a model, and
 * position to the item's listener, if one is set.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class NewsListTopSubscriber extends SimpleSubscriber<Object> {
    final NewsListTopItem item;

    NewsListTopSubscriber(NewsListTopItem newsListTopItem) {
        item = newsListTopItem;
    }

    @Override
    public void onNext(Object click) {
        handleAction((Void) click);
    }

    public void handleAction(Void value) {
        if (item.listener != null) {
            item.listener.onItemClick(item.bookmarkInfo, item.position);
        }
    }
}
