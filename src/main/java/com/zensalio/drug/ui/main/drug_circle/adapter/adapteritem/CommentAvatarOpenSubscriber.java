/*
 * Same open-author behavior as the comment-author subscriber, for a second view of CommentItem. On
 * each emission it builds a CircleUserBean from the current comment and starts the personal
 * center.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;

class CommentAvatarOpenSubscriber extends SimpleSubscriber<Void> {
  final CommentItem owner;

  CommentAvatarOpenSubscriber(CommentItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    openAuthorCenter(aVoid);
  }

  public void openAuthorCenter(Void aVoid) {
    // The comment is read at emission time, so a rebound holder opens the newest comment's author.
    // A null comment opens nothing.
    if (owner.comment != null) {
      CircleUserBean user = new CircleUserBean(owner.comment);
      YDCirclePersonalCenterActivity.start(owner.activity, user);
    }
  }
}
