/*
 * Looks up CategoryView's inner LinearLayoutCompat by id and releases it on unbind; the
 * one-argument constructor searches the view itself.
 */
package com.zensalio.drug.ui.main.discover_tab.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CategoryView_ViewBinding implements Unbinder {
  private CategoryView target;

  @UiThread
  public CategoryView_ViewBinding(CategoryView target) {
    this(target, target);
  }

  @UiThread
  public CategoryView_ViewBinding(CategoryView target, View source) {
    this.target = target;

    target.mCategoryLinearCompat = Utils.findRequiredViewAsType(source, R.id.category_linear_compat, "field 'mCategoryLinearCompat'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryView target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryLinearCompat = null;
  }
}
