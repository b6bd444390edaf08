/*
 * Rx subscriber that opens the channel screen on each item, passing the in-use and unused channel
 * lists and the selected tab position. Nothing happens while either list is null or no channel is
 * in use.
 */
package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;

class ChannelSelectSubscriber extends SimpleSubscriber {
  final NewsFragment fragment;

  ChannelSelectSubscriber(NewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object object) {
    startChannelActivity((Void) object);
  }

  public void startChannelActivity(Void ignored) {
    if (fragment.inUseChannels != null && fragment.notInUseChannels != null && !fragment.inUseChannels.isEmpty()) {
      ChannelActivity.start(fragment.activity, fragment.inUseChannels, fragment.notInUseChannels, fragment.mTabLayout.getSelectedTabPosition());
    }
  }
}
