/*
 * Each emitted event hands the fragment's activity and its current drugModel to
 * FavoriteHelper.onFavoriteClick.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.FavoriteHelper;

class DrugShareSubscriber extends SimpleSubscriber<Void>{

    final DrugDetailFragment fragment;

    DrugShareSubscriber(final DrugDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.shareDrug(aVoid);
    }

    public void shareDrug(final Void aVoid) {
        // drugModel is read when the event fires, so the model set on the fragment at that moment
        // is the one used.
        FavoriteHelper.onFavoriteClick(this.fragment.activity, this.fragment.drugModel);
    }
}
