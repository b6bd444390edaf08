/*
 * Runnable that calls the bound news list fragment's reloadNews when run, so a reload can be
 * handed to any code that takes a Runnable.
 */
package com.zensalio.drug.ui.newslist;

final class ReloadRunnable implements Runnable {
  private final NewsListFragment fragment;

  private ReloadRunnable(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(NewsListFragment fragment) {
    return new ReloadRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.reloadNews();
  }
}
