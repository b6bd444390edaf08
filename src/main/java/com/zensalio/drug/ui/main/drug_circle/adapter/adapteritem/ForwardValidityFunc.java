/*
 * Rx filter predicate for ForwardItem row clicks. It passes an emission only while the owner's
 * bean is non-null.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import rx.functions.Func1;

final class ForwardValidityFunc implements Func1<Void, Boolean> {
  private final ForwardItem owner;

  private ForwardValidityFunc(ForwardItem owner) {
    this.owner = owner;
  }

  public static Func1<Void, Boolean> create(ForwardItem owner) {
    return new ForwardValidityFunc(owner);
  }

  @Override public Boolean call(Void aVoid) {
    // Read at click time, so any click after the first bind passes.
    return owner.bean!=null;
  }
}
