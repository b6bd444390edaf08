/*
 * Each emitted event opens ListFilterDialogFragment from the activity's self reference, seeded
 * with its searchBean.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class ShowFilterDialogSubscriber extends SimpleSubscriber<Void>{

    final PtrMyFilterListActivity activity;

    ShowFilterDialogSubscriber(final PtrMyFilterListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.showFilterDialog(aVoid);
    }

    public void showFilterDialog(final Void aVoid) {
        // searchBean is read when the event fires, so the dialog receives the filter state current
        // at that moment.
        ListFilterDialogFragment.show(this.activity.self, this.activity.searchBean);
    }
}
