/*
 * Posts a ForwardEvent built from the owning ForwardItem's circle id and current bean on the
 * default EventBus whenever an emission reaches it.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.zensalio.drug.event.ForwardEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class ForwardEventAction implements Action1<Void> {
  private final ForwardItem owner;

  private ForwardEventAction(ForwardItem owner) {
    this.owner = owner;
  }

  public static Action1<Void> create(ForwardItem owner) {
    return new ForwardEventAction(owner);
  }

  @Override public void call(Void aVoid) {
    // In ForwardItem this runs behind ForwardValidityFunc, so bean is non-null by the time the
    // event is built.
    ForwardEvent forwardEvent=new ForwardEvent(owner.circleId,owner.bean);
    EventBus.getDefault().post(forwardEvent);
  }
}
