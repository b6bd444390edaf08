/*
 * Binds DrugDetailsActivity's navigation bar field to the app_navbar view and clears it on unbind;
 * a missing or mistyped view fails at construction.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.CommonNavBarView;
import com.zensalio.drug.R;

public class DrugDetailsActivity_ViewBinding implements Unbinder {
  private DrugDetailsActivity target;

  @UiThread
  public DrugDetailsActivity_ViewBinding(DrugDetailsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugDetailsActivity_ViewBinding(DrugDetailsActivity target, View source) {
    this.target = target;

    target.mBarView = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mBarView'", CommonNavBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugDetailsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarView = null;
  }
}
