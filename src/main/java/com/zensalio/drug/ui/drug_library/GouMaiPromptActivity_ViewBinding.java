/*
 * Binds the activity's single app bar view to its field, and clears it on unbind.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class GouMaiPromptActivity_ViewBinding implements Unbinder {
  private GouMaiPromptActivity target;

  @UiThread
  public GouMaiPromptActivity_ViewBinding(GouMaiPromptActivity target) {
    // With no root view given, the whole window's decor view is searched, so the app bar can sit
    // anywhere in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GouMaiPromptActivity_ViewBinding(GouMaiPromptActivity target, View source) {
    this.target = target;

    // The view is required, so a layout without app_navbar fails here with an exception.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouMaiPromptActivity target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the reference so the activity no longer holds the view.
    target.mAppBar = null;
  }
}
