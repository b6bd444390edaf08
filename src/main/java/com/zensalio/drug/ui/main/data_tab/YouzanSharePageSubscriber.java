/*
 * On each emitted value, asks the activity's Youzan browser to share the current page; the Void
 * payload is ignored, and errors use SimpleSubscriber's default handling.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;

class YouzanSharePageSubscriber extends SimpleSubscriber<Void> {
    final YouzanActivity activity;

    YouzanSharePageSubscriber(YouzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void aVoid) {
        handleShare(aVoid);
    }

    public void handleShare(Void response) {
        activity.browser.sharePage();
    }
}
