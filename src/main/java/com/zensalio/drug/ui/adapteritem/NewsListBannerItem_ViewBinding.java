/*
 * Links a NewsListBannerItem to its row layout: the constructor looks up the three views by id in
 * the inflated row and stores them in the holder's fields, and unbind nulls those fields so the
 * holder no longer holds the views. Each binding can be unbound only once.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.AutoScrollViewPager;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.app.PicLooperView;

public class NewsListBannerItem_ViewBinding implements Unbinder {
  private NewsListBannerItem target;

  @UiThread
  public NewsListBannerItem_ViewBinding(NewsListBannerItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the found view is not of the given
    // class; the quoted text names the field in that error.
    target.mPicslooper = Utils.findRequiredViewAsType(source, R.id.picslooper, "field 'mPicslooper'", AutoScrollViewPager.class);
    target.mPageIndexor = Utils.findRequiredViewAsType(source, R.id.pageIndexor, "field 'mPageIndexor'", CircleIndicator.class);
    target.mPicLooperView = Utils.findRequiredViewAsType(source, R.id.slideshowView, "field 'mPicLooperView'", PicLooperView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListBannerItem target = this.target;
    // The first unbind cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicslooper = null;
    target.mPageIndexor = null;
    target.mPicLooperView = null;
  }
}
