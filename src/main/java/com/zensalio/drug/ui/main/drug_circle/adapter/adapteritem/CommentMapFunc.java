/*
 * Rx Func1 that returns CommentItem.isValid for its owner. For the same owner it gives the same
 * result as CommentValidityFunc. Build instances with create.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import rx.functions.Func1;

final class CommentMapFunc implements Func1<Void, Boolean> {
  private final CommentItem owner;

  private CommentMapFunc(CommentItem owner) {
    this.owner = owner;
  }

  public static Func1<Void, Boolean> create(CommentItem owner) {
    return new CommentMapFunc(owner);
  }

  @Override public Boolean call(Void aVoid) {
    return CommentItem.isValid(owner, aVoid);
  }
}
