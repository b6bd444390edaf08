/*
 * Reacts to each emitted event by building a share collection from the activity's web view and
 * opening the share dialog. Taps in that dialog go to a ShareItemClickListener bound to this
 * subscriber and the same collection.
 */
package com.zensalio.drug.webviews;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

class ShareCollectionSubscriber extends SimpleSubscriber<Void> {

    final WebUrlActivity activity;

    ShareCollectionSubscriber(WebUrlActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Void aVoid) {
        showSharePopup(aVoid);
    }

    public void showSharePopup(Void aVoid) {
        ShareCollection sc = ShareHelper.webViewShare(activity.mWebView);
        ShareHelper.showShareDialog(activity.self, sc, ShareItemClickListener.create(this, sc));
    }
}
