package com.zensalio.drug.ui.main.drug_circle.search;

/**
 * Rx action that casts each emitted value to CharSequence and passes it to the fragment's
 * onSearchTextChanged. The fragment comes in through create.
 */
final class SearchTextListener implements rx.functions.Action1 {

  private final CircleSearchFragment fragment;

  private SearchTextListener(CircleSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(CircleSearchFragment fragment) {
    return new SearchTextListener(fragment);
  }

  @Override
  public void call(Object text) {
    fragment.onSearchTextChanged((CharSequence) text);
  }
}
