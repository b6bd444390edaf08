/*
 * Each emitted event calls the item listener's onFavorite with the drug model; the adapter is left
 * alone.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;

class DrugListRemoveSubscriber extends SimpleSubscriber<Void> {
    final DrugModel model;
    final DrugListItem listItem;
    DrugListRemoveSubscriber(DrugListItem listItem, DrugModel model){this.listItem = listItem;this.model = model;}
    @Override
    public void onNext(Void avoid) {
        handleResult(avoid);
    }
    /**
     * The listener is called without a null check, so it must be set.
     */
    public void handleResult(Void result){
        this.listItem.listener.onFavorite(this.model) ;
    }
}
