/*
 * Runnable that captures one fragment and one bookmark entry when it is created. When run, it
 * passes that entry to the fragment's updateBookMark, so the update can be handed to any code that
 * accepts a Runnable.
 */
package com.zensalio.drug.ui.newslist;

import com.zensalio.api.model.NewsListModel;

final class BookMarkRunnable implements Runnable {
  private final NewsListFragment fragment;
  private final NewsListModel.BookMarkInformation information;

  private BookMarkRunnable(NewsListFragment fragment, NewsListModel.BookMarkInformation information) {
    this.fragment = fragment;
    this.information = information;
  }

  public static Runnable create(NewsListFragment fragment, NewsListModel.BookMarkInformation information) {
    return new BookMarkRunnable(fragment, information);
  }

  @Override
  public void run() {
    fragment.updateBookMark(information);
  }
}
