/*
 * Item click callback for the news share dialog. Each row's R.id.text view carries an Integer tag
 * naming the share target. The tag is passed with the prepared ShareCollection to ShareHelper, and
 * a new NewsShareActionListener counts a completed share.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.widget.RecyclerItemListener.ItemClickCallback;

/*package */final class NewsShareItemClickListener implements ItemClickCallback {

    private final NewsShareSubscriber subscriber;
    private final ShareCollection collection;

    private NewsShareItemClickListener(NewsShareSubscriber subscriber, ShareCollection collection) {
        this.subscriber = subscriber;
        this.collection = collection;
    }

    public static ItemClickCallback create(NewsShareSubscriber subscriber, ShareCollection collection) {
        return new NewsShareItemClickListener(subscriber, collection);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // The tag must be an Integer set when the row was bound. Any other type throws
        // ClassCastException, and a null tag throws NullPointerException on unboxing.
        TextView item = (TextView) view.findViewById(R.id.text);
        ShareHelper.shareToWithListener(subscriber.activity.self,
                (Integer) item.getTag(), collection, new NewsShareActionListener(subscriber));
    }
}
