/*
 * Opens YDDrugSearchActivity through ActivityLauncher on each emitted value, using the activity
 * held by OverScrollMainSearchFragment as the Context; the Void payload is ignored.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Context;

import com.android.common.util.ActivityLauncher;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.drug_library.YDDrugSearchActivity;

class OverScrollSearchSubscriber extends SimpleSubscriber<Void> {
    final OverScrollMainSearchFragment fragment;

    OverScrollSearchSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    public void handleResult(Void response) {
        // Each emission starts the screen again; nothing here guards against repeated values.
        ActivityLauncher.start((Context) fragment.activity, YDDrugSearchActivity.class);
    }
}
