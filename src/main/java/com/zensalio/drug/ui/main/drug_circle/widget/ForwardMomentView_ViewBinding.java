/*
 * Binds the icon, content text and forward container of a ForwardMomentView to its fields, and
 * clears them on unbind. Each lookup is by id in the source view and fails if the view is missing
 * or has the wrong type. unbind may run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ForwardMomentView_ViewBinding implements Unbinder {
  private ForwardMomentView target;

  @UiThread
  public ForwardMomentView_ViewBinding(ForwardMomentView target) {
    // The view itself is searched, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public ForwardMomentView_ViewBinding(ForwardMomentView target, View source) {
    this.target = target;

    target.mUrlIcon = Utils.findRequiredViewAsType(source, R.id.url_icon, "field 'mUrlIcon'", ImageView.class);
    target.mUrlContent = Utils.findRequiredViewAsType(source, R.id.url_content, "field 'mUrlContent'", CircleCommentLinkTextView.class);
    target.mForwardContent = Utils.findRequiredViewAsType(source, R.id.forward_content, "field 'mForwardContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardMomentView target = this.target;
    // Repeated unbinding throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrlIcon = null;
    target.mUrlContent = null;
    target.mForwardContent = null;
  }
}
