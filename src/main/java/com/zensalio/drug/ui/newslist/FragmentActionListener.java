/*
 * Rx no-argument action that, each time it is invoked, asks the bound news list fragment to load
 * its banner.
 */
package com.zensalio.drug.ui.newslist;

import rx.functions.Action0;

final class FragmentActionListener implements Action0 {
  private final NewsListFragment fragment;

  private FragmentActionListener(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(NewsListFragment fragment) {
    return new FragmentActionListener(fragment);
  }

  @Override
  public void call() {
    fragment.loadBanner();
  }
}
