/*
 * Click listener that fixes one channel view holder and a parent view group when it is created.
 * Each click passes the holder, the group and the clicked view to the adapter's onChannelClick, so
 * the adapter gets that row context without looking it up.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;
import android.view.ViewGroup;

final class ChannelViewClickListener implements View.OnClickListener {
  private final NewsChannelAdapter adapter;
  private final NewsChannelAdapter.MyViewHolder holder;
  private final ViewGroup group;

  private ChannelViewClickListener(NewsChannelAdapter adapter, NewsChannelAdapter.MyViewHolder holder, ViewGroup group) {
    this.adapter = adapter;
    this.holder = holder;
    this.group = group;
  }

  public static View.OnClickListener create(NewsChannelAdapter adapter, NewsChannelAdapter.MyViewHolder holder, ViewGroup group) {
    return new ChannelViewClickListener(adapter, holder, group);
  }

  @Override
  public void onClick(View view) {
    adapter.onChannelClick(holder, group, view);
  }
}
