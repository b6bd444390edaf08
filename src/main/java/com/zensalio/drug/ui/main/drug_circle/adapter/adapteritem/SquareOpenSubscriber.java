/*
 * Starts YDSquareActivity from the owning item view's context each time an emission arrives.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.activity.YDSquareActivity;

class SquareOpenSubscriber extends SimpleSubscriber<Void> {
  final CircleToSquareItem owner;

  SquareOpenSubscriber(CircleToSquareItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    openSquare(aVoid);
  }

  public void openSquare(Void aVoid) {
    // The context is read at click time from the item view of the owning item.
    YDSquareActivity.start(owner.itemView.getContext());
  }
}
