/*
 * On each emitted value, triggers a back press on the activity that holds
 * OverScrollMainSearchFragment, as if the user had pressed the back key.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;

class OverScrollBackSubscriber extends SimpleSubscriber<Void> {
    final OverScrollMainSearchFragment fragment;

    OverScrollBackSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    public void handleResult(Void response) {
        fragment.activity.onBackPressed();
    }
}
