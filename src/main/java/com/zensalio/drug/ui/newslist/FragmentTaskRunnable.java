/*
 * Runnable that calls the bound news list fragment's runPostedTask when run, so the call can be
 * given to anything that takes a Runnable.
 */
package com.zensalio.drug.ui.newslist;

final class FragmentTaskRunnable implements Runnable {
  private final NewsListFragment fragment;

  private FragmentTaskRunnable(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(NewsListFragment fragment) {
    return new FragmentTaskRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.runPostedTask();
  }
}
