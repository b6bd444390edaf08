/*
 * Copies the route fragment's five views from the inflated root into its fields, and sets them
 * back to null in unbind. There is only a (target, source) constructor: the caller must pass the
 * fragment's root view, since a fragment has no window of its own to search.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class DrugMakeFragment_ViewBinding implements Unbinder {
  private DrugMakeFragment target;

  @UiThread
  public DrugMakeFragment_ViewBinding(DrugMakeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type. So any layout used with this
    // fragment must contain all five ids with these view classes.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.drugmake_viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.drugmake_indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mChangeLandSpace = Utils.findRequiredViewAsType(source, R.id.changelandspace, "field 'mChangeLandSpace'", ImageView.class);
    target.mNoDrugMake = Utils.findRequiredViewAsType(source, R.id.nodrugmake_layout, "field 'mNoDrugMake'", LinearLayout.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DrugMakeFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields sees null. That is why onModelLoaded
    // checks mViewPager and mNoDrugMake before using them.
    target.mViewPager = null;
    target.mIndicator = null;
    target.mChangeLandSpace = null;
    target.mNoDrugMake = null;
    target.mLoadingProgress = null;
  }
}
