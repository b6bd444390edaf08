/*
 * Each emitted event scrolls the fragment's listView back to position 0 through the fragment's
 * scrollToPosition; no data is loaded here.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class DrugListLoadSubscriber extends SimpleSubscriber<Void>{

    final PtrDrugListFragment fragment;

    DrugListLoadSubscriber(final PtrDrugListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.reloadList(aVoid);
    }

    public void reloadList(final Void aVoid) {
        this.fragment.scrollToPosition(this.fragment.listView, 0);
    }
}
