/*
 * On each Void emission from its stream, calls the image select activity's cancelAndFinish;
 * because the element is cast to Void, only null emissions pass the cast.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class ImageSelectDoneSubscriber extends SimpleSubscriber {
    final YDImageSelectActivity activity;
    ImageSelectDoneSubscriber(YDImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Object object) {
        Void unused = (Void) object;
        handleDone(unused);
    }

    public void handleDone(Void unused) {
        activity.cancelAndFinish();
    }
}
