/*
 * Copies the login notice's button into the fragment's field by id, and sets it to null in unbind.
 * The caller must pass the fragment's inflated root view as the source.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class FavoritesNeedLoginWarningFragment_ViewBinding implements Unbinder {
  private FavoritesNeedLoginWarningFragment target;

  @UiThread
  public FavoritesNeedLoginWarningFragment_ViewBinding(FavoritesNeedLoginWarningFragment target, View source) {
    this.target = target;

    // Throws if id OKButton is absent from the root view, or if that view is not a Button.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.OKButton, "field 'mButton'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavoritesNeedLoginWarningFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
