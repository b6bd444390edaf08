/*
 * Touch listener bound to one channel view holder. Every touch event goes with that holder and
 * view to the adapter's onChannelTouch, and its boolean result tells Android whether the event was
 * consumed.
 */
package com.zensalio.drug.ui.newslist;

import android.view.MotionEvent;
import android.view.View;

final class ChannelTouchListener implements View.OnTouchListener {
  private final NewsChannelAdapter adapter;
  private final NewsChannelAdapter.MyViewHolder holder;

  private ChannelTouchListener(NewsChannelAdapter adapter, NewsChannelAdapter.MyViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnTouchListener create(NewsChannelAdapter adapter, NewsChannelAdapter.MyViewHolder holder) {
    return new ChannelTouchListener(adapter, holder);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return adapter.onChannelTouch(holder, view, event);
  }
}
