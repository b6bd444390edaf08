/*
 * Rx subscriber whose every item, whatever its value, opens the store screen from the fragment's
 * activity. It then records a click under the text of the book_store string resource.
 */
package com.zensalio.drug.ui.newslist;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;

class BookStoreSubscriber extends SimpleSubscriber {
  final NewsListFragment fragment;

  BookStoreSubscriber(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object object) {
    openBookStore((Void) object);
  }

  public void openBookStore(Void ignored) {
    YouzanActivity.start(fragment.activity);
    fragment.activity.countClick(UiThreadUtils.getString(R.string.book_store));
  }
}
