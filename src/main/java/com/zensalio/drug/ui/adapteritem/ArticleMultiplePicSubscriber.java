/*
 * Forwards each emitted event, through handleResult, to the item's click callback.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class ArticleMultiplePicSubscriber extends SimpleSubscriber<Void> {
    final ArticleMultiplePicItem item;

    ArticleMultiplePicSubscriber(ArticleMultiplePicItem item) {
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    /**
     * Reads newsBean and position when the event arrives, not at construction; a null callback
     * drops the event.
     */
    public void handleResult(Void result) {
        if (this.item.callback != null) {
            this.item.callback.onItemClick(item.newsBean, item.position);
        }
    }
}
