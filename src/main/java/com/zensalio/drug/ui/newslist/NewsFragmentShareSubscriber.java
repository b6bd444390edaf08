/*
 * Opens the share dialog for the detail page's WebView each time onNext fires. It builds a
 * ShareCollection from the WebView and sends the chosen entry's target to ShareHelper.shareTo.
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

class NewsFragmentShareSubscriber extends SimpleSubscriber<Void> {
    final NewsDetailActivity activity;

    NewsFragmentShareSubscriber(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void val) {
        shareCollection(val);
    }

    public void shareCollection(Void val) {
        // Final so the click callback shares the same collection the dialog was built from.
        final ShareCollection collection = ShareHelper.webViewShare(activity.webView);
        ShareHelper.showShareDialog(activity.activity, collection, new RecyclerItemListener.ItemClickCallback() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.text);
                // The tapped item's text view must carry an Integer tag naming the share target;
                // the cast fails for any other tag.
                ShareHelper.shareTo(activity.activity, (Integer) textView.getTag(), collection);
            }
        });

    }
}
