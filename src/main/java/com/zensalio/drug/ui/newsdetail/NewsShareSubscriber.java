/*
 * Rx subscriber for the news share action. On each event it builds a ShareCollection from the
 * WebView, the comment flag and the source ids, then shows the share dialog wired to
 * NewsShareItemClickListener.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

class NewsShareSubscriber extends SimpleSubscriber<Void> {

    final YDNewsDetailActivity activity;

    NewsShareSubscriber(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void nothing) {
        shareNews(nothing);
    }

    /*package */void shareNews(Void nothing) {
        ShareCollection collection = ShareHelper.webViewCollectShare(activity.webView,
                activity.hasComments, activity.mTopicSourceIds);
        ShareHelper.showShareDialog(activity.self, collection, NewsShareItemClickListener.create(this, collection));
        // This "share" count is made when the dialog opens; the per-platform count comes later
        // from NewsShareActionListener.
        activity.countClick("share");
    }
}
