/*
 * Turns each emitted event into a click on the item's click listener, passing the item's
 * mImgFavoritesZixun view as the clicked view.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class FavoriteNewsClickSubscriber extends SimpleSubscriber<Void> {
    final FavoriteNewsItem item;
    FavoriteNewsClickSubscriber(FavoriteNewsItem item){this.item = item;}
    @Override
    public void onNext(Void avoid) {
        handleResult(avoid);
    }
    /**
     * A null listener drops the event.
     */
    public void handleResult(Void result){
        if (this.item.clickListener != null) {
            this.item.clickListener.onClick(item.mImgFavoritesZixun);
        }
    }
}
