/*
 * Rx mapping function, made once per fragment through create. It turns each emitted ArrayList into
 * whatever that fragment's toBookMarks returns for it.
 */
package com.zensalio.drug.ui.newslist;

import java.util.ArrayList;

import rx.functions.Func1;

final class BookMarkListMapper implements Func1 {
  private final NewsListFragment fragment;

  private BookMarkListMapper(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(NewsListFragment fragment) {
    return new BookMarkListMapper(fragment);
  }

  @Override
  public Object call(Object array) {
    return fragment.toBookMarks((ArrayList) array);
  }
}
