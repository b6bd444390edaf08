/*
 * Copies the impurity fragment's scroll view from the given root into its field, and sets it to
 * null in unbind. The caller must pass the fragment's own root view.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class DrugZaZhiFragment_ViewBinding implements Unbinder {
  private DrugZaZhiFragment target;

  @UiThread
  public DrugZaZhiFragment_ViewBinding(DrugZaZhiFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id scrollView, or if that view is not a ScrollView.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DrugZaZhiFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
  }
}
