/*
 * Opens GouMaiPromptActivity each time the observed stream emits, using the context held by the
 * given BuySampleActivity; the emitted value is only cast to Void.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;

import com.android.common.util.ActivityLauncher;
import com.rx.transformer.SimpleSubscriber;

class OpenPromptSubscriber extends SimpleSubscriber {

    final BuySampleActivity activity;

    OpenPromptSubscriber(BuySampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object click) {
        openPromptActivity((Void)click);
    }

    public void openPromptActivity(Void aVoid) {
        ActivityLauncher.start((Context) activity.activity, GouMaiPromptActivity.class);
    }
}
