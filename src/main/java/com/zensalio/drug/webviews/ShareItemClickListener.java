/*
 * Handles a tap on a share dialog row by reading the share target from the row's text view tag. It
 * then shares the collection captured when the dialog opened, using the activity reached through
 * the subscriber.
 */
package com.zensalio.drug.webviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.RecyclerItemListener;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

final class ShareItemClickListener implements RecyclerItemListener.ItemClickCallback {

    private final ShareCollection collection;
    private final ShareCollectionSubscriber subscriber;

    private ShareItemClickListener(ShareCollectionSubscriber subscriber, ShareCollection collection) {
        this.subscriber = subscriber;
        this.collection = collection;
    }

    public static RecyclerItemListener.ItemClickCallback create(ShareCollectionSubscriber subscriber, ShareCollection collection) {
        return new ShareItemClickListener(subscriber, collection);
    }

    @Override public void onItemClick(RecyclerView recyclerView, View childView, int position, long childAdapterPosition) {
        TextView textView = (TextView) childView.findViewById(R.id.text);
        // The tag is unboxed from Object to int, so the row binder must store an Integer there; a
        // null tag throws a NullPointerException and any other type throws a ClassCastException.
        ShareHelper.shareTo(subscriber.activity.self, (int) textView.getTag(), collection);
    }
}
