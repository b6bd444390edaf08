/*
 * Each emitted event shows GlobalDialogFragment over the activity held by the DrugDetailFragment
 * given at construction.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class DialogSubscriber extends SimpleSubscriber<Void>{

    final DrugDetailFragment fragment;

    DialogSubscriber(final DrugDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.showDialog(aVoid);
    }

    public void showDialog(final Void aVoid) {
        GlobalDialogFragment.show(this.fragment.activity);
    }
}
