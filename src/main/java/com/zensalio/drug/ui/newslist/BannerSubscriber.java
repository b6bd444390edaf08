/*
 * Passes banner results to the news list fragment. A banner is added only when its first node has
 * a non-empty Android list. An error adds null instead, so the fragment still gets a banner call
 * after a failure.
 */
package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.MBannerModel;

import java.util.ArrayList;

class BannerSubscriber extends SimpleSubscriber {
  final NewsListFragment fragment;

  BannerSubscriber(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object object) {
    handleBanner((MBannerModel) object);
  }

  public void handleBanner(MBannerModel banner) {
    ArrayList<MBannerModel.Nodes.Android> androidBanners = banner.nodes.get(0).android;
    if (androidBanners != null && !androidBanners.isEmpty()) {
      fragment.addBannerItem(banner);
    }
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
    fragment.addBannerItem(null);
  }
}
