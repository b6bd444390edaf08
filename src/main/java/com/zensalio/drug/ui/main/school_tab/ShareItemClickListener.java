/*
 * Row-click callback for the share dialog that ShareSubscriber opens. It reads the share target
 * type from the tapped row and shares the collection to that target through ShareHelper, with a
 * new ShareCallback receiving the result.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.widget.RecyclerItemListener;

final class ShareItemClickListener implements RecyclerItemListener.ItemClickCallback {
    private final ShareSubscriber subscriber;
    private final ShareCollection collection;

    private ShareItemClickListener(ShareSubscriber subscriber, ShareCollection collection) {
        this.subscriber = subscriber;
        this.collection = collection;
    }

    static RecyclerItemListener.ItemClickCallback create(ShareSubscriber s, ShareCollection collection) {
        return new ShareItemClickListener(s, collection);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position, long id) {
        TextView textView = (TextView) itemView.findViewById(R.id.text);
        // The text view's tag must hold an Integer target type: a missing tag fails on unboxing,
        // and a tag of another type fails the cast.
        int type = (int) textView.getTag();
        // position and id are unused, so the tag alone picks the target; shares run from the
        // detail activity's Activity.
        ShareHelper.shareToWithListener(subscriber.activity.activity, type, collection,
                new ShareCallback(subscriber));
    }

}
