/*
 * Like NewsFragmentShareSubscriber, shows a share dialog on each onNext. It builds the fuller
 * collection from webViewShareFull, which also receives whether a content URL exists, the bookmark
 * state and currentUrl.
 */
package com.zensalio.drug.ui.newslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.RecyclerItemListener;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

class NewsShareSubscriber extends SimpleSubscriber<Void> {
    final NewsDetailActivity activity;

    NewsShareSubscriber(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void val) {
        shareCollection(val);
    }

    public void shareCollection(Void val) {
        boolean moreContent = activity.hasContentUrl;

        // moreContent is the same value as hasContentUrl, and bookmarkType "0" passes true, which
        // matches a selected collection button.
        final ShareCollection collection = ShareHelper.webViewShareFull(activity.webView, activity.hasContentUrl,
                activity.bookmarkType.equals("0"), activity.currentUrl, moreContent);
        ShareHelper.showShareDialog(activity.activity, collection, new RecyclerItemListener.ItemClickCallback() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.text);
                // The item's Integer tag picks the target, and the same collection captured above
                // is shared.
                ShareHelper.shareTo(activity.activity, (Integer) textView.getTag(), collection);
            }
        });

    }
}
