/*
 * Handles a click on a banner image that carries a banner model. It logs the click with the
 * banner's page position. If the banner's navto is non-empty, it passes the node back to the
 * owning PicLooperView for navigation.
 */
package com.zensalio.drug.widget.app;

import android.text.TextUtils;
import android.view.View;

import com.zensalio.api.model.MBannerModel;
import com.zensalio.drug.util.AnalyticsUtil;

final class BannerClickListener implements View.OnClickListener {
  private final PicLooperView view;
  private final Object tag;
  private final int position;

  private BannerClickListener(PicLooperView view, Object tag, int position) {
    this.view = view;
    this.tag = tag;
    this.position = position;
  }

  public static View.OnClickListener create(PicLooperView view, Object tag, int position) {
    return new BannerClickListener(view, tag, position);
  }

  @Override
  public void onClick(View v) {
    // The tag must be a MBannerModel.Nodes.Android. PicLooperView tags only model images, and
    // attaches this listener only to tagged ones.
    MBannerModel.Nodes.Android.Node node = ((MBannerModel.Nodes.Android) tag).node;

    String navto = node.navto;

    AnalyticsUtil.logBannerClick(view.context, position);

    if (!TextUtils.isEmpty(navto)) {
      // Type 2 takes the drug route. Every other type, including the default 0 and news type 3,
      // takes the news route.
      if (view.type == 2) {
        view.handleNavigation(node, position);
      } else {
        view.handleNewsNavigation(node, position);
      }
    }
  }
}
