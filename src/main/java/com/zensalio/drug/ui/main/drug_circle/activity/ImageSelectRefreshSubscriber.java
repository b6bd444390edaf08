/*
 * On each Void emission, calls the image select activity's finishWithResult, a different exit path
 * from the cancelAndFinish used by ImageSelectDoneSubscriber.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class ImageSelectRefreshSubscriber extends SimpleSubscriber {
    final YDImageSelectActivity activity;
    ImageSelectRefreshSubscriber(YDImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Object object) {
        Void unused = (Void) object;
        handleRefresh(unused);
    }

    public void handleRefresh(Void unused) {
        activity.finishWithResult();
    }
}
