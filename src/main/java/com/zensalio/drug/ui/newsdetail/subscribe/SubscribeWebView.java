/*
 * A YDWebView that reports it can never scroll horizontally, so horizontal swipes are left to any
 * parent that scrolls sideways.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.content.Context;

import com.zensalio.drug.widget.YDWebView;

class SubscribeWebView extends YDWebView {

  final SubscribeListFragment fragment;

  SubscribeWebView(SubscribeListFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // 不响应水平的滑动事件
    return false;
  }
}
