/*
 * Opens the personal center of a forward's author when an emission arrives. It builds a
 * CircleUserBean from the owning ForwardItem's current bean and starts the activity with the
 * item's activity.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class ForwardAuthorOpenSubscriber extends SimpleSubscriber<Void> {
  final ForwardItem owner;

  ForwardAuthorOpenSubscriber(ForwardItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    openAuthorCenter(aVoid);
  }

  public void openAuthorCenter(Void aVoid) {
    // Before the first bind, bean is null and the click does nothing.
    if (owner.bean != null) {
      CircleUserBean user = new CircleUserBean(owner.bean);
      YDCirclePersonalCenterActivity.start(owner.activity, user);
    }
  }
}
