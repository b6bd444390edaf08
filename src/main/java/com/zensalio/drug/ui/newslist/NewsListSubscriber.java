package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.NewsListModel;

class NewsListSubscriber extends SimpleSubscriber {
  final NewsListFragment fragment;

  NewsListSubscriber(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object object) {
    handleNewsList((NewsListModel) object);
  }

  @Override
  public void onError(Throwable t) {
      // super.onError is not called; the fragment handles the failure on its own.
      fragment.onLoadFailed();
  }

  public void handleNewsList(NewsListModel newsListModel) {
    fragment.dataLoaded = true;

    // Set before any rows are set or appended, so isBookMarked has a set to check.
    fragment.adapter.setBookMarks(fragment.bookmarkedNews);

    fragment.totalPages = newsListModel.pager.total;
    fragment.currentPage = newsListModel.pager.current;
    fragment.position = newsListModel.total;
    // Page 0 replaces the list and top item. Any later page is appended. The loading flag stays
    // set until onNewsLoaded, so the data change does not ask for the next page on its own.
    if (fragment.currentPage == 0) {
      // Must come before setData so the count and scroll in setData include the top row.
      fragment.adapter.setTopInfo(newsListModel.infomationTop);
      fragment.adapter.setData(newsListModel.informationNav);
    } else {
      fragment.adapter.appendData(newsListModel.informationNav);
    }
    fragment.initialLoad = true;
    fragment.onNewsLoaded(newsListModel.informationNav);
  }
}
