/*
 * RecyclerView view holder for one item view that also keeps a reference to a channel adapter.
 */
package com.zensalio.drug.ui.newslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChannelViewHolder extends RecyclerView.ViewHolder {
  final NewsChannelAdapter adapter;

  ChannelViewHolder(NewsChannelAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
  }
}
