/*
 * Click subscriber for the share button. It builds a ShareCollection from the activity's web view
 * and topic fields, then shows the share dialog with an item callback bound to that same
 * collection. Last, it records a "share" click.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

class ShareSubscriber extends SimpleSubscriber {
    final YDNewsDetailActivity activity;

    ShareSubscriber(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object click) {
        handleResult((Void) click);
    }

    public void handleResult(Void aVoid) {

        boolean alreadyFavorite = activity.hasComments;
        // The same collection object goes to the dialog and to the item callback, so whichever
        // platform is chosen shares exactly what was built here.
        ShareCollection shareCollection = ShareHelper.webViewShareFullWithTitle(
                activity.webView, activity.hasComments, activity.collected, activity.mTopicSourceIds,
                alreadyFavorite, activity.hasComments, activity.mTopicSourceIds
        );

        ShareHelper.showShareDialog(activity.self, shareCollection, ShareItemClickListener.create(this, shareCollection));

        activity.countClick("share");
    }
}
