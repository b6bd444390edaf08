/*
 * Binds the four views that PtrMyFilterListActivity marks with BindView to its fields, and sets
 * them to null again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.PageIndicator;
import com.android.customviews.widget.CommonNavBarView;
import com.zensalio.drug.R;

// Generated code from Butter Knife. Do not modify!
public class PtrMyFilterListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as released, so a second unbind throws.
   */
  private PtrMyFilterListActivity target;

  @UiThread
  public PtrMyFilterListActivity_ViewBinding(PtrMyFilterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PtrMyFilterListActivity_ViewBinding(PtrMyFilterListActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", PageIndicator.class);
    target.mFilterContainer = Utils.findRequiredViewAsType(source, R.id.fliter_container, "field 'mFilterContainer'", FrameLayout.class);
    target.mBarView = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mBarView'", CommonNavBarView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PtrMyFilterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mFilterContainer = null;
    target.mBarView = null;
    target.mEmptyView = null;
  }
}
