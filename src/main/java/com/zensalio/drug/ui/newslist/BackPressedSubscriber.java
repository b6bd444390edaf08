/*
 * Forwards each item from an Rx stream to the channel activity as a back press. The item's value
 * is never read.
 */
package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;

class BackPressedSubscriber extends SimpleSubscriber {
  final ChannelActivity activity;

  BackPressedSubscriber(ChannelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object object) {
    onBack((Void) object);
  }

  public void onBack(Void ignored) {
    activity.onBackPressed();
  }
}
