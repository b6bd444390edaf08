/*
 * On each Void emission, has the folder activity run returnConfigResult and then finish. The order
 * means returnConfigResult always runs before the activity closes.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class FolderFinishSubscriber extends SimpleSubscriber {
    final YDFolderActivity activity;
    FolderFinishSubscriber(YDFolderActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Object object) {
        Void unused = (Void) object;
        handleDone(unused);
    }

    public void handleDone(Void unused) {
        activity.returnConfigResult();
        activity.finish();
    }
}
