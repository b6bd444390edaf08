/*
 * Subscriber that turns each Void emission into a new EmptyEventTwo posted on the default
 * EventBus. Listeners registered for that event type are the ones that react to it.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.EmptyEventTwo;

import org.greenrobot.eventbus.EventBus;

class CircleRefreshSubscriber extends SimpleSubscriber<Void> {
  /**
   * The owning recommend item, reached only through its item view.
   */
  final CircleRecommendItem owner;

  CircleRefreshSubscriber(CircleRecommendItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    postRefreshEvent(aVoid);
  }

  public void postRefreshEvent(Void aVoid) {
    owner.itemView.getContext();
    EventBus.getDefault().post(new EmptyEventTwo());
  }
}
