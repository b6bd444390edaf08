/*
 * Connects YDCircleDetailActivity's view fields to views in its layout, and can later disconnect
 * them. Either constructor stores the activity, looks up eleven views by id under the source view,
 * casts each to its field's class and assigns it. unbind nulls the same eleven fields and the
 * stored target, so a binding can be undone once.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleDetailBottomBar;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemDoubleView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemNewsView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemSingleView;

public class YDCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private YDCircleDetailActivity target;

  @UiThread
  public YDCircleDetailActivity_ViewBinding(YDCircleDetailActivity target) {
    // The window's decor view is the search root, so every id can sit anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDCircleDetailActivity_ViewBinding(YDCircleDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class. A layout change that drops or retypes any of these views therefore breaks
    // binding here.
    target.mViewPagerFixed = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPagerFixed'", ViewPagerFixed.class);
    target.mMomentDoubleView = Utils.findRequiredViewAsType(source, R.id.moment_double_view, "field 'mMomentDoubleView'", CircleItemDoubleView.class);
    target.mMomentSingleView = Utils.findRequiredViewAsType(source, R.id.moment_single_view, "field 'mMomentSingleView'", CircleItemSingleView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
    target.mCircleDetailBottomBar = Utils.findRequiredViewAsType(source, R.id.moment_detail_bottom_bar, "field 'mCircleDetailBottomBar'", CircleDetailBottomBar.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", TabLayout.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mPtrLayout'", PtrCustomLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCircleItemLink = Utils.findRequiredViewAsType(source, R.id.circle_item_link, "field 'mCircleItemLink'", CircleItemNewsView.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.requestFoucusView = Utils.findRequiredViewAsType(source, R.id.request_foucus_view, "field 'requestFoucusView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDCircleDetailActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields assigned in the constructor, or a field left out here keeps
    // its view after unbind.
    target.mViewPagerFixed = null;
    target.mMomentDoubleView = null;
    target.mMomentSingleView = null;
    target.mAppBar = null;
    target.mCircleDetailBottomBar = null;
    target.mToolbarTab = null;
    target.mPtrLayout = null;
    target.mAppBarLayout = null;
    target.mCircleItemLink = null;
    target.coordinatorlayout = null;
    target.requestFoucusView = null;
  }
}
