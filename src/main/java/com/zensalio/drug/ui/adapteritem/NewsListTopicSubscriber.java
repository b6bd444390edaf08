/*
 * Click handler for a topic row: each emission hands the row's bookmarkInfo and position to the
 * item's listener, doing nothing when it is null.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class NewsListTopicSubscriber extends SimpleSubscriber<Object> {
    final NewsListTopicItem item;

    NewsListTopicSubscriber(NewsListTopicItem newsListTopicItem) {
        item = newsListTopicItem;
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
