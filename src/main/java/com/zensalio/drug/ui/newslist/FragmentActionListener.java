package com.zensalio.drug.ui.newslist;

import rx.functions.b_2;

/**
 * Callback that starts a banner load on the fragment each time it fires.
 */
final class FragmentActionListener implements b_2 {
  private final NewsListFragment fragment;

  private FragmentActionListener(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(NewsListFragment fragment) {
    return new FragmentActionListener(fragment);
  }

  @Override
  public void a() {
    fragment.loadBanner();
  }
}
