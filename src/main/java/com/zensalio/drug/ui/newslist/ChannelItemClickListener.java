/*
 * Item-click callback for the channel adapter. It passes each clicked view and its position
 * unchanged to the channel activity's handleItemClick.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;

final class ChannelItemClickListener implements NewsChannelAdapter.ItemClickListener {
  private final ChannelActivity activity;

  private ChannelItemClickListener(ChannelActivity activity) {
    this.activity = activity;
  }

  public static NewsChannelAdapter.ItemClickListener create(ChannelActivity activity) {
    return new ChannelItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, int position) {
    activity.handleItemClick(view, position);
  }
}
