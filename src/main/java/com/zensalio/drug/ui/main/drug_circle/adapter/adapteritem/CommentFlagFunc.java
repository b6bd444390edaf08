/*
 * Rx Func1 that answers each Void emission with the Boolean from the static
 * CommentItem.flagComment for its owning item. Construction goes through create.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import rx.functions.Func1;

final class CommentFlagFunc implements Func1<Void, Boolean> {
  private final CommentItem owner;

  private CommentFlagFunc(CommentItem owner) {
    this.owner = owner;
  }

  public static Func1<Void, Boolean> create(CommentItem owner) {
    return new CommentFlagFunc(owner);
  }

  @Override public Boolean call(Void aVoid) {
    return CommentItem.flagComment(owner, aVoid);
  }
}
