package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.KeyEvent;

/**
 * Func1 that casts each item to KeyEvent and returns whatever the fragment's onEnterKey returns
 * for it. The fragment comes in through create.
 */
final class KeyEventHandler implements rx.functions.Func1 {

  private final CircleSearchFragment fragment;

  private KeyEventHandler(CircleSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 create(CircleSearchFragment fragment) {
    return new KeyEventHandler(fragment);
  }

  @Override
  public Object call(Object event) {
    return fragment.onEnterKey((KeyEvent) event);
  }
}
