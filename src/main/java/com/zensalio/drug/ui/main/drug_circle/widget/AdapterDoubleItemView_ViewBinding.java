/*
 * Finds the six image slots, the forward panel and its text, the inner container and the second
 * row by id, and assigns them to AdapterDoubleItemView's fields; unbind clears the same fields.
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

import com.zensalio.drug.R;

public class AdapterDoubleItemView_ViewBinding implements Unbinder {
  private AdapterDoubleItemView target;

  @UiThread
  public AdapterDoubleItemView_ViewBinding(AdapterDoubleItemView target) {
    // The view serves as its own source because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public AdapterDoubleItemView_ViewBinding(AdapterDoubleItemView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view's type differs from the field's type, and
    // the quoted field name goes into the error; mForwardContentText must be a
    // CircleCommentLinkTextView.
    target.mForwardContentText = Utils.findRequiredViewAsType(source, R.id.forward_content_text, "field 'mForwardContentText'", CircleCommentLinkTextView.class);
    target.mIvPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'mIvPic5'", ImageView.class);
    target.mIvPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'mIvPic4'", ImageView.class);
    target.mIvPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
    target.mForwardContent = Utils.findRequiredViewAsType(source, R.id.forward_content, "field 'mForwardContent'", LinearLayout.class);
    target.mIvPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mIvPic2'", ImageView.class);
    target.mIvPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mIvPic3'", ImageView.class);
    target.mIvPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'mIvPic6'", ImageView.class);
    target.mTwoColumView = Utils.findRequiredViewAsType(source, R.id.two_colum_view, "field 'mTwoColumView'", LinearLayoutCompat.class);
    target.mInnerView = Utils.findRequiredViewAsType(source, R.id.inner_view, "field 'mInnerView'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDoubleItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.mForwardContentText = null;
    target.mIvPic5 = null;
    target.mIvPic4 = null;
    target.mIvPic1 = null;
    target.mForwardContent = null;
    target.mIvPic2 = null;
    target.mIvPic3 = null;
    target.mIvPic6 = null;
    target.mTwoColumView = null;
    target.mInnerView = null;
  }
}
