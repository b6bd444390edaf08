/*
 * Rx Action1 that passes each Void emission and its owning CommentItem to the static
 * CommentItem.updateComment. The private constructor leaves create as the only way to build one.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import rx.functions.Action1;

final class CommentUpdateAction implements Action1<Void> {
  private final CommentItem owner;

  private CommentUpdateAction(CommentItem owner) {
    this.owner = owner;
  }

  public static Action1<Void> create(CommentItem owner) {
    return new CommentUpdateAction(owner);
  }

  @Override public void call(Void aVoid) {
    CommentItem.updateComment(owner, aVoid);
  }
}
