/*
 * Each emitted event calls shareCurrentPage on the held DrugDetailsActivity; no other work is done
 * here.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class DrugDetailsReloadSubscriber extends SimpleSubscriber<Void>{

    final DrugDetailsActivity activity;

    DrugDetailsReloadSubscriber(final DrugDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.reload(aVoid);
    }

    public void reload(final Void aVoid) {
        this.activity.shareCurrentPage();
    }
}
