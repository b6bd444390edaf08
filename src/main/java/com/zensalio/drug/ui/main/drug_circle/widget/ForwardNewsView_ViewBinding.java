/*
 * Binds the icon and title text of a ForwardNewsView to its fields, and nulls them on unbind.
 * Lookups fail fast on a missing or wrongly typed view. unbind works only once.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ForwardNewsView_ViewBinding implements Unbinder {
  private ForwardNewsView target;

  @UiThread
  public ForwardNewsView_ViewBinding(ForwardNewsView target) {
    // Searches the target's own inflated children.
    this(target, target);
  }

  @UiThread
  public ForwardNewsView_ViewBinding(ForwardNewsView target, View source) {
    this.target = target;

    target.mUrlIcon = Utils.findRequiredViewAsType(source, R.id.url_icon, "field 'mUrlIcon'", ImageView.class);
    target.mUrlContent = Utils.findRequiredViewAsType(source, R.id.url_content, "field 'mUrlContent'", CircleCommentLinkTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardNewsView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrlIcon = null;
    target.mUrlContent = null;
  }
}
