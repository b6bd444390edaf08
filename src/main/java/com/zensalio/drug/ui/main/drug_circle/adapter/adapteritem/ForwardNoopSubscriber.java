/*
 * Subscriber whose emissions do nothing. ForwardItem attaches it to the content text when that
 * text is not meant to be touchable.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class ForwardNoopSubscriber extends SimpleSubscriber<Void> {
  final ForwardItem owner;

  ForwardNoopSubscriber(ForwardItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    doNothing(aVoid);
  }

  public void doNothing(Void aVoid) {
    //do nothing
  }
}
