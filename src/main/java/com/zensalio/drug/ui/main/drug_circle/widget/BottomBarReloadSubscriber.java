/*
 * Refreshes the bottom bar on each Void signal by calling notifyCircleUpdate on the bar given at
 * construction; the signal's value is ignored.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class BottomBarReloadSubscriber extends SimpleSubscriber<Void> {
  final CircleDetailBottomBar bar;

  BottomBarReloadSubscriber(final CircleDetailBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onNext(final Void aVoid) {
    reloadBottomBar(aVoid);
  }

  public void reloadBottomBar(final Void aVoid) {
    bar.notifyCircleUpdate();
  }
}
