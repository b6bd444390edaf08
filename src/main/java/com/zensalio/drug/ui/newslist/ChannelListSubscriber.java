/*
 * Applies a fetched channel list to the news fragment. A non-empty list is split by isSelected
 * into the fragment's in-use and unused lists, saved in the background when channelsChanged is
 * set, and then used to build the view pager at the given tab index.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ChannelEntity;

import java.net.ConnectException;
import java.util.List;

class ChannelListSubscriber extends SimpleSubscriber {
  final NewsFragment fragment;
  final int index;

  ChannelListSubscriber(NewsFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  @Override
  public void onNext(Object object) {
    handleChannels((List) object);
  }

  public void handleChannels(List<ChannelEntity> channels) {
    // Runs for every result, even an empty one, so the detail view shows and the empty view hides
    // before the content check.
    fragment.setEmptyAndDetailVisibility(View.GONE, View.VISIBLE);
    if (channels != null && !channels.isEmpty()) {
      fragment.dataLoaded = true;
      // Both lists are cleared first so a repeated load replaces them rather than appending, and
      // each list keeps the order of the incoming channels.
      fragment.inUseChannels.clear();
      fragment.notInUseChannels.clear();
      for (ChannelEntity channel : channels) {
        if (channel.isSelected) {
          fragment.inUseChannels.add(channel);
          continue;
        }
        fragment.notInUseChannels.add(channel);
      }
      if (fragment.channelsChanged) {
        fragment.saveChannelsInBackground(fragment.inUseChannels, fragment.notInUseChannels);
      }
      fragment.setupViewPager(fragment.inUseChannels, index);
    }
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    // Only a connection failure shows the empty view; any other error leaves visibility as it was.
    if (t instanceof ConnectException) {
      fragment.setEmptyAndDetailVisibility(View.VISIBLE, View.GONE);
    }
    // Both the error path and the completion path call stopRefresh, so the refresh ends whichever
    // way the stream finishes.
    fragment.stopRefresh();
  }

  @Override
  public void onCompleted() {
    super.onCompleted();
    fragment.stopRefresh();
  }
}
