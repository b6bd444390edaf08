/*
 * Long-click listener bound to one channel view holder. It hands that holder and the pressed view
 * to the adapter's onChannelLongClick, and the returned boolean tells Android whether the long
 * click was consumed.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;

final class ChannelLongClickListener implements View.OnLongClickListener {
  private final NewsChannelAdapter adapter;
  private final NewsChannelAdapter.MyViewHolder holder;

  private ChannelLongClickListener(NewsChannelAdapter adapter, NewsChannelAdapter.MyViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnLongClickListener create(NewsChannelAdapter adapter, NewsChannelAdapter.MyViewHolder holder) {
    return new ChannelLongClickListener(adapter, holder);
  }

  @Override
  public boolean onLongClick(View view) {
    return adapter.onChannelLongClick(holder, view);
  }
}
