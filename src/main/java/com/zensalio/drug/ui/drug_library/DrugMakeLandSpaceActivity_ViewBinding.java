/*
 * Copies the landscape activity's pager, indicator and close button into its fields by id, and
 * sets them to null in unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after setContentView.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;
import com.zensalio.drug.R;

public class DrugMakeLandSpaceActivity_ViewBinding implements Unbinder {
  private DrugMakeLandSpaceActivity target;

  @UiThread
  public DrugMakeLandSpaceActivity_ViewBinding(DrugMakeLandSpaceActivity target) {
    // Uses the activity's whole window as the search root for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugMakeLandSpaceActivity_ViewBinding(DrugMakeLandSpaceActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not of the expected class, for example a plain
    // ViewPager where MutipleTouchViewPager is expected.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.drugmake_viewpager, "field 'mViewPager'", MutipleTouchViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.drugmake_indicator, "field 'mPageIndicator'", CircleIndicator.class);
    target.mChangeLandSpace = Utils.findRequiredViewAsType(source, R.id.changelandspace, "field 'mChangeLandSpace'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DrugMakeLandSpaceActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the references, so the activity must not touch these views after unbinding.
    target.mViewPager = null;
    target.mPageIndicator = null;
    target.mChangeLandSpace = null;
  }
}
