/*
 * Rx subscriber that, on each event, builds a ShareCollection from the topic WebView and opens the
 * share dialog with TopicShareDialogClickListener. Unlike NewsShareSubscriber, it records no click
 * count.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

/*package */class TopicShareDialogSubscriber extends SimpleSubscriber<Void> {

    final YDTopicDetailActivity activity;

    TopicShareDialogSubscriber(YDTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void nothing) {
        shareTopicDialog(nothing);
    }

    /*package */void shareTopicDialog(Void nothing) {
        ShareCollection collection = ShareHelper.webViewShare(activity.webView);
        ShareHelper.showShareDialog(activity.activity, collection, TopicShareDialogClickListener.create(this, collection));
    }
}
