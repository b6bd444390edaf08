/*
 * Rx Action1 that hands each Void emission, together with its owning CommentItem, to the static
 * CommentItem.postEvent. Instances are made only through create.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import rx.functions.Action1;

final class CommentEventAction implements Action1<Void> {
  private final CommentItem owner;

  private CommentEventAction(CommentItem owner) {
    this.owner = owner;
  }

  public static Action1<Void> create(CommentItem owner) {
    return new CommentEventAction(owner);
  }

  @Override public void call(Void aVoid) {
    CommentItem.postEvent(owner, aVoid);
  }
}
