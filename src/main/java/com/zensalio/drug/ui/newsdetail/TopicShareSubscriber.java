/*
 * Rx subscriber for the topic share action. On each event it builds a ShareCollection from the
 * WebView and opens the share dialog with TopicShareItemClickListener, which reports results
 * through TopicShareResultListener.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

/*package */class TopicShareSubscriber extends SimpleSubscriber<Void> {

    final YDTopicDetailActivity activity;

    TopicShareSubscriber(YDTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void nothing) {
        shareTopic(nothing);
    }

    /*package */void shareTopic(Void nothing) {
        ShareCollection collection = ShareHelper.webViewShare(activity.webView);
        ShareHelper.showShareDialog(activity.activity, collection, TopicShareItemClickListener.create(this, collection));
    }
}
