/*
 * Bridges an Rx stream of Void signals to EventBus. The event carries no data, so receivers learn
 * only that a toggle happened, and each post uses its own new instance.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.FaceToggleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a new FaceToggleEvent on the default EventBus for every event received.
 */
class PostEventSubscriber extends SimpleSubscriber<Void> {
  final CircleDetailBottomBar bar;

  PostEventSubscriber(final CircleDetailBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onNext(final Void aVoid) {
    postEvent(aVoid);
  }

  public void postEvent(final Void aVoid) {
    FaceToggleEvent event = new FaceToggleEvent();
    EventBus.getDefault().post(event);
  }
}
