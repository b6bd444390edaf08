/*
 * Bridges the list's load-more callback to the record fragment: each onLoadMore call is forwarded
 * to fragment.loadMore with the same container, so the fragment can report back to the container
 * when the next page is done.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.refresh.loadmore.LoadMoreHandler;

final class RecordLoadMoreListener implements LoadMoreHandler {
  private final BeanExchangeRecordFragment fragment;

  private RecordLoadMoreListener(BeanExchangeRecordFragment fragment) {
    this.fragment = fragment;
  }

  public static LoadMoreHandler create(BeanExchangeRecordFragment fragment) {
    return new RecordLoadMoreListener(fragment);
  }

  @Override
  public void onLoadMore(LoadMoreContainer loader) {
    fragment.loadMore(loader);
  }
}
