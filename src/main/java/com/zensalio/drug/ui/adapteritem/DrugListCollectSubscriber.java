/*
 * On each emitted event, reports the drug as unfavorited to the item's listener and then removes
 * it from the item's adapter.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;

class DrugListCollectSubscriber extends SimpleSubscriber<Void> {
    final DrugModel model;
    final DrugListItem listItem;

    DrugListCollectSubscriber(DrugListItem listItem, DrugModel model) {
        this.listItem = listItem;
        this.model = model;
    }

    @Override
    public void onNext(Void avoid) {
        handleResult(avoid);
    }

    /**
     * listener and adapter are used without checks, so both must be set on the item before any
     * event arrives.
     */
    public void handleResult(Void result) {
        this.listItem.listener.onUnfavorite(this.model);
        this.listItem.adapter.removeFavorite(this.model);
    }
}
