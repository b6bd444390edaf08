/*
 * Click listener that fixes a parent view group and one other-channel view holder when it is
 * created. Each click passes the group, the holder and the clicked view, in that order, to the
 * adapter's onOtherClick.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;
import android.view.ViewGroup;

final class OtherViewClickListener implements View.OnClickListener {
  private final NewsChannelAdapter adapter;
  private final ViewGroup group;
  private final NewsChannelAdapter.OtherViewHolder holder;

  private OtherViewClickListener(NewsChannelAdapter adapter, ViewGroup group, NewsChannelAdapter.OtherViewHolder holder) {
    this.adapter = adapter;
    this.group = group;
    this.holder = holder;
  }

  public static View.OnClickListener create(NewsChannelAdapter adapter, ViewGroup group, NewsChannelAdapter.OtherViewHolder holder) {
    return new OtherViewClickListener(adapter, group, holder);
  }

  @Override
  public void onClick(View view) {
    adapter.onOtherClick(group, holder, view);
  }
}
