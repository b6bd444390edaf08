/*
 * Forwards each emitted event, via handleResult, to the click callback of an ArticleRightPicItem.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class ArticleRightPicSubscriber extends SimpleSubscriber<Void> {
    final ArticleRightPicItem item;

    ArticleRightPicSubscriber(ArticleRightPicItem item) {
        this.item = item;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    /**
     * Uses the item's newsBean and position as they stand when the event arrives; a null callback
     * ignores it.
     */
    public void handleResult(Void result) {
        if (this.item.callback != null) {
            this.item.callback.onItemClick(item.newsBean, item.position);
        }
    }
}
