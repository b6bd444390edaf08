/*
 * Binds a FindListItem holder to its row view. The constructor fetches five views by id and stores
 * them in the holder; unbind nulls them and drops the holder reference, and a second unbind
 * throws.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.AutoMeasureHeightImageView;
import com.zensalio.drug.R;

public class FindListItem_ViewBinding implements Unbinder {
  @UiThread
  public FindListItem_ViewBinding(FindListItem target, View source) {
    this.target = target;
    // The field's type is the custom AutoMeasureHeightImageView, so the layout's image view must
    // be of that class, not a plain ImageView.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", AutoMeasureHeightImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    // Typed only as View, so the divider gets no class check.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindListItem target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mTime = null;
    target.mContainer = null;
    target.mDivider = null;
  }

  private FindListItem target;
}
