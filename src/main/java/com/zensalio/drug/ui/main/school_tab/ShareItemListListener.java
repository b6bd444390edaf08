/*
 * Row-click callback for the share dialog that ShareItemSubscriber opens. It reads the target type
 * from the tapped row and shares the collection to it; a ShareCountCallback then counts each
 * completed share on the detail activity.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.widget.RecyclerItemListener;

final class ShareItemListListener implements RecyclerItemListener.ItemClickCallback {
    private final ShareItemSubscriber subscriber;
    private final ShareCollection collection;

    private ShareItemListListener(ShareItemSubscriber subscriber, ShareCollection collection) {
        this.subscriber = subscriber;
        this.collection = collection;
    }

    static RecyclerItemListener.ItemClickCallback create(ShareItemSubscriber s, ShareCollection collection) {
        return new ShareItemListListener(s, collection);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position, long id) {
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        // The text view's tag must hold an Integer type: a missing tag fails on unboxing, and any
        // other kind of tag fails the cast.
        int type = (int) textView.getTag();
        // Only the tag picks the target, since position and id are ignored; each tap gets a new
        // callback.
        ShareHelper.shareToWithListener(subscriber.activity.activity, type, collection,
                new ShareCountCallback(subscriber));
    }

}
