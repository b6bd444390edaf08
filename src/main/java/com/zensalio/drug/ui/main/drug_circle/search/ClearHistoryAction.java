/*
 * Rx action that passes each emitted value, cast to Void, to the fragment's onClearHistory. A
 * value of any other type throws ClassCastException.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

final class ClearHistoryAction implements rx.functions.Action1 {

  private final CircleSearchFragment fragment;

  private ClearHistoryAction(CircleSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(CircleSearchFragment fragment) {
    return new ClearHistoryAction(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.onClearHistory((Void) value);
  }
}
