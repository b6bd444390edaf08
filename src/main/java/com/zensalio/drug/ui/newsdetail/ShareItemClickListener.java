/*
 * Item callback for the share dialog. On each tap it reads the platform id from the tag of the
 * item's text view, then shares the captured collection to that platform, using the subscriber's
 * activity as context.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.widget.RecyclerItemListener.ItemClickCallback;

final class ShareItemClickListener implements ItemClickCallback {
  private final ShareSubscriber subscriber;
  private final ShareCollection collection;

  private ShareItemClickListener(ShareSubscriber subscriber, ShareCollection collection) {
    this.subscriber = subscriber;
    this.collection = collection;
  }

  public static ItemClickCallback create(ShareSubscriber subscriber, ShareCollection collection) {
    return new ShareItemClickListener(subscriber, collection);
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, View itemView, int position, long id) {
    TextView textView = (TextView) itemView.findViewById(R.id.text);
    // The platform id travels in the text view's tag. A tag of another type makes this cast throw,
    // and a missing tag passes null on to shareTo.
    Integer plat = (Integer) textView.getTag();
    ShareHelper.shareTo(subscriber.activity.self, plat, collection);
  }
}
