/*
 * Calls notifyCircleUpdate on its bar for every Void signal received, whatever the value; it holds
 * no state besides that bar.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class BottomBarUpdateSubscriber extends SimpleSubscriber<Void> {
  final CircleDetailBottomBar bar;

  BottomBarUpdateSubscriber(CircleDetailBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onNext(final Void aVoid) {
    refreshBottomBar(aVoid);
  }

  public void refreshBottomBar(final Void aVoid) {
    bar.notifyCircleUpdate();
  }
}
