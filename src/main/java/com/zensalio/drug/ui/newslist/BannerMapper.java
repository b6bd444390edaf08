/*
 * A single shared, stateless Rx mapping function. It turns each emitted banner model into
 * NewsListFragment.isBannerPresent's result for that model.
 */
package com.zensalio.drug.ui.newslist;

import com.zensalio.api.model.MBannerModel;

import rx.functions.Func1;

final class BannerMapper implements Func1 {
  private static final BannerMapper INSTANCE = new BannerMapper();

  private BannerMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object banner) {
    return NewsListFragment.isBannerPresent((MBannerModel) banner);
  }
}
