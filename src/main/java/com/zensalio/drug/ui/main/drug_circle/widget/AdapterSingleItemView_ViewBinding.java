/*
 * Looks up the seven views that AdapterSingleItemView's fields point to and clears them again. The
 * constructor fills each field from the given source view by id and expected type. unbind releases
 * the target and nulls every field, and it may run only once per binding.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.SquareImageView;
import com.android.customviews.percent.PercentFrameLayout;
import com.zensalio.drug.R;

public class AdapterSingleItemView_ViewBinding implements Unbinder {
  private AdapterSingleItemView target;

  @UiThread
  public AdapterSingleItemView_ViewBinding(AdapterSingleItemView target) {
    // With no separate source, the target's own view tree is searched, so its layout must already
    // be inflated into it.
    this(target, target);
  }

  @UiThread
  public AdapterSingleItemView_ViewBinding(AdapterSingleItemView target, View source) {
    this.target = target;

    // If an id is absent or the view has another type, each lookup fails with an error that names
    // the quoted field, so a layout change shows up at bind time.
    target.mForwardContentText = Utils.findRequiredViewAsType(source, R.id.forward_content_text, "field 'mForwardContentText'", CircleCommentLinkTextView.class);
    target.mForwardContent = Utils.findRequiredViewAsType(source, R.id.forward_content, "field 'mForwardContent'", LinearLayout.class);
    target.mIvPicVertical = Utils.findRequiredViewAsType(source, R.id.iv_pic_vertical, "field 'mIvPicVertical'", ImageView.class);
    target.mIvPicHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_pic_horizontal, "field 'mIvPicHorizontal'", ImageView.class);
    target.mIvPicSquare = Utils.findRequiredViewAsType(source, R.id.iv_pic_square, "field 'mIvPicSquare'", SquareImageView.class);
    target.mPercentFrame = Utils.findRequiredViewAsType(source, R.id.percentFrame, "field 'mPercentFrame'", PercentFrameLayout.class);
    target.mInnerView = Utils.findRequiredViewAsType(source, R.id.inner_view, "field 'mInnerView'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSingleItemView target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForwardContentText = null;
    target.mForwardContent = null;
    target.mIvPicVertical = null;
    target.mIvPicHorizontal = null;
    target.mIvPicSquare = null;
    target.mPercentFrame = null;
    target.mInnerView = null;
  }
}
