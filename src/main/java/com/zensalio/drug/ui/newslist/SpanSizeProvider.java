/*
 * Grid span lookup for the channel screen. Rows whose adapter view type is 1 or 3 take one span,
 * and every other row takes four.
 */
package com.zensalio.drug.ui.newslist;

import android.support.v7.widget.GridLayoutManager;

class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
  final ChannelActivity activity;

  SpanSizeProvider(ChannelActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getSpanSize(int position) {
    int type = activity.adapter.getItemViewType(position);

    return type != 1 && type != 3 ? 4 : 1;
  }
}
