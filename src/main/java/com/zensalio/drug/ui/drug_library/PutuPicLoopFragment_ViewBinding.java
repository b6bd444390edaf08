/*
 * Butter Knife binding for PutuPicLoopFragment. The constructor finds the fragment's four BindView
 * views under the given root view and assigns them to its fields, and unbind sets those fields
 * back to null.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;
import com.zensalio.drug.R;

// Generated code from Butter Knife. Do not modify!
public class PutuPicLoopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so calling unbind a second time throws IllegalStateException.
   */
  private PutuPicLoopFragment target;

  @UiThread
  public PutuPicLoopFragment_ViewBinding(PutuPicLoopFragment target, View source) {
    this.target = target;

    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.drugmake_viewpager, "field 'mViewPager'", MutipleTouchViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.drugmake_indicator, "field 'mPageIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutuPicLoopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgress = null;
    target.mClose = null;
    target.mViewPager = null;
    target.mPageIndicator = null;
  }
}
