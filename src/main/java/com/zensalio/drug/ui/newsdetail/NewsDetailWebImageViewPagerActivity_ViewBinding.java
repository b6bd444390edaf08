/*
 * Finds the back button, the ViewPagerFixed and the page-count TextView under a source view and
 * writes them into the activity's fields. unbind reverses this, once.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class NewsDetailWebImageViewPagerActivity_ViewBinding implements Unbinder {
  private NewsDetailWebImageViewPagerActivity target;

  @UiThread
  public NewsDetailWebImageViewPagerActivity_ViewBinding(
      NewsDetailWebImageViewPagerActivity target) {
    // The one-argument form searches the activity's decor view, so it works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailWebImageViewPagerActivity_ViewBinding(NewsDetailWebImageViewPagerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of another type. A layout that lacks any of the
    // three views therefore fails at bind time rather than later, when the view is used.
    target.mImgNewsDetailBack = Utils.findRequiredViewAsType(source, R.id.img_news_detail_back, "field 'mImgNewsDetailBack'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
    target.mPageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'mPageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailWebImageViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNewsDetailBack = null;
    target.mViewpager = null;
    target.mPageCount = null;
  }
}
