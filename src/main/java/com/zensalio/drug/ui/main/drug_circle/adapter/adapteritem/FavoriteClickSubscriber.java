/*
 * On each emission, calls the owning FavoriteItem's listener.onBindItem with its user, its
 * position and the constant 1.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;

class FavoriteClickSubscriber extends SimpleSubscriber<Void> {
  final FavoriteItem owner;

  FavoriteClickSubscriber(FavoriteItem owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Void aVoid) {
    onFavoriteClick(aVoid);
  }

  public void onFavoriteClick(Void aVoid) {
    // Fields are read at click time. A null listener would throw here.
    owner.listener.onBindItem(owner.user, owner.position, 1);
  }
}
