/*
 * Opens the personal center of a comment's author when an emission arrives. It reads the owning
 * CommentItem's comment and activity at that moment, wraps the comment in a CircleUserBean and
 * starts YDCirclePersonalCenterActivity.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class CommentAuthorOpenSubscriber extends SimpleSubscriber<Void> {
  final CommentItem owner;

  CommentAuthorOpenSubscriber(CommentItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    openAuthorCenter(aVoid);
  }

  public void openAuthorCenter(Void aVoid) {
    // With no comment bound yet, the emission is ignored and no screen opens.
    if (owner.comment != null) {
      CircleUserBean user = new CircleUserBean(owner.comment);
      YDCirclePersonalCenterActivity.start(owner.activity, user);
    }
  }
}
