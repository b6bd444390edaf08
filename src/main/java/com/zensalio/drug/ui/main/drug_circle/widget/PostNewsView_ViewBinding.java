/*
 * Connects PostNewsView's eight annotated fields to their views by resource id and clears them
 * again in unbind. Each lookup requires the view to exist with the given type and otherwise fails
 * with an exception naming the field. unbind may run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class PostNewsView_ViewBinding implements Unbinder {
  private PostNewsView target;

  @UiThread
  public PostNewsView_ViewBinding(PostNewsView target) {
    // The view inflates its layout into itself, so it serves as both the target and the lookup
    // root.
    this(target, target);
  }

  @UiThread
  public PostNewsView_ViewBinding(PostNewsView target, View source) {
    this.target = target;

    target.mUrlIcon = Utils.findRequiredViewAsType(source, R.id.url_icon, "field 'mUrlIcon'", ImageView.class);
    target.mUrlContent = Utils.findRequiredViewAsType(source, R.id.url_content, "field 'mUrlContent'", CircleCommentLinkTextView.class);
    target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'mNewsLayout'", LinearLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'mProgressView'", ImageView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", FrameLayout.class);
    target.mFailureIcon = Utils.findRequiredViewAsType(source, R.id.failure_icon, "field 'mFailureIcon'", ImageView.class);
    target.mFailureContent = Utils.findRequiredViewAsType(source, R.id.failure_content, "field 'mFailureContent'", TextView.class);
    target.mFailureLayout = Utils.findRequiredViewAsType(source, R.id.failure_layout, "field 'mFailureLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostNewsView target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding no longer refers
    // to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calls such as showState would reach null fields on the view.
    target.mUrlIcon = null;
    target.mUrlContent = null;
    target.mNewsLayout = null;
    target.mProgressView = null;
    target.mProgressLayout = null;
    target.mFailureIcon = null;
    target.mFailureContent = null;
    target.mFailureLayout = null;
  }
}
