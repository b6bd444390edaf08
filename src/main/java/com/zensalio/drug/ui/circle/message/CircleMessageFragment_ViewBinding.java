/*
 * Binds a CircleMessageFragment's app bar, web view container and empty view to views found by id
 * under the fragment's inflated view, and nulls them on unbind. Only the two-argument constructor
 * exists, since a fragment is not itself a view. Unbind works once, because a second call finds
 * the target already cleared and throws.
 */
package com.zensalio.drug.ui.circle.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class CircleMessageFragment_ViewBinding implements Unbinder {
  private CircleMessageFragment fragment;

  @UiThread
  public CircleMessageFragment_ViewBinding(CircleMessageFragment target, View source) {
    this.fragment = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mAppBar = null;
    target.mContainer = null;
    target.mEmptyView = null;
  }
}
