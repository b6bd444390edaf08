/*
 * Each emitted event opens the drug search screen through
 * YDDrugSearchActivity.actionStartFromList, passing the filter list activity's self reference as
 * the starting context.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class OpenSearchSubscriber extends SimpleSubscriber<Void>{

    final PtrMyFilterListActivity activity;

    OpenSearchSubscriber(final PtrMyFilterListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.openSearch(aVoid);
    }

    public void openSearch(final Void aVoid) {
        YDDrugSearchActivity.actionStartFromList(this.activity.self);
    }
}
