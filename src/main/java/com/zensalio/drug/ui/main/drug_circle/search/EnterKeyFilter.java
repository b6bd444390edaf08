/*
 * Stateless shared Func1 that casts each item to KeyEvent and returns the fragment's static
 * isEnterKey check for it.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.view.KeyEvent;

final class EnterKeyFilter implements rx.functions.Func1 {

  private static final EnterKeyFilter INSTANCE = new EnterKeyFilter();

  private EnterKeyFilter() {}

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object event) {
    return CircleSearchFragment.isEnterKey((KeyEvent) event);
  }
}
