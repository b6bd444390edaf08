package com.zensalio.drug.ui.main.drug_circle.search;

/**
 * Stateless shared Func1 that casts each item to CharSequence and returns the fragment's static
 * isValidKeyword result for it.
 */
final class KeywordFilter implements rx.functions.Func1 {

  private static final KeywordFilter INSTANCE = new KeywordFilter();

  private KeywordFilter() {}

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    return CircleSearchFragment.isValidKeyword((CharSequence) text);
  }
}
