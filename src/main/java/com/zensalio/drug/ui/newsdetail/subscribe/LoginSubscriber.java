/*
 * Reacts to each login-button click by asking UserManager to ensure the user is logged in, passing
 * the fragment's activity; the emitted Void value itself is ignored.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class LoginSubscriber extends SimpleSubscriber<Void> {

  final SubscribeListFragment fragment;

  LoginSubscriber(SubscribeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Void aVoid) {
    requireLogin(aVoid);
  }

  public void requireLogin(@SuppressWarnings("unused") Void v) {
    UserManager.getInstance().ensureLogin(fragment.activity);
  }
}
