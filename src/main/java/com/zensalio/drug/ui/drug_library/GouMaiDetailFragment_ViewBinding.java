/*
 * Connects the views of a purchase-detail fragment layout to the fragment's fields, and later
 * disconnects them. The constructor looks up each view by id under the given root and stores it in
 * the matching field. unbind nulls those fields and forgets the target, so the pair must be called
 * once each, in that order.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.SlidingDrawer;
import com.zensalio.drug.R;

/**
 * Eleven of the twelve views are looked up with findRequiredViewAsType, so a layout missing any of
 * them fails at bind time with an exception naming the field.
 */
public class GouMaiDetailFragment_ViewBinding implements Unbinder {
  private GouMaiDetailFragment target;

  @UiThread
  public GouMaiDetailFragment_ViewBinding(GouMaiDetailFragment target, View source) {
    this.target = target;

    target.mSlidingDrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'mSlidingDrawer'", SlidingDrawer.class);
    target.mTitleBarImg = Utils.findRequiredViewAsType(source, R.id.title_bar2_img, "field 'mTitleBarImg'", ImageView.class);
    target.mPhoneOrder = Utils.findRequiredViewAsType(source, R.id.rela_phone_order, "field 'mPhoneOrder'", RelativeLayout.class);
    target.mImgShrink = Utils.findRequiredViewAsType(source, R.id.lin_img_shrink, "field 'mImgShrink'", LinearLayout.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'mCompanyPhone'", TextView.class);
    target.mCompanyEmail = Utils.findRequiredViewAsType(source, R.id.company_email, "field 'mCompanyEmail'", TextView.class);
    target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.company_adress, "field 'mCompanyAddress'", TextView.class);
    target.mTvPhoneOrder = Utils.findRequiredViewAsType(source, R.id.txv_phone_order, "field 'mTvPhoneOrder'", TextView.class);
    target.mRlEmailOrder = Utils.findRequiredViewAsType(source, R.id.rela_email_order, "field 'mRlEmailOrder'", RelativeLayout.class);
    target.mTvEmailOrder = Utils.findRequiredViewAsType(source, R.id.txv_email_order, "field 'mTvEmailOrder'", TextView.class);
    // Only the stub is optional: if the layout has no view with this id the field is left null, so
    // any code that inflates the stub must check for null first.
    target.mStubGoumaiForm = Utils.findOptionalViewAsType(source, R.id.stub_goumai_form, "field 'mStubGoumaiForm'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is dropped.
    GouMaiDetailFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after unbinding, so any later use
    // of them sees null.
    target.mSlidingDrawer = null;
    target.mTitleBarImg = null;
    target.mPhoneOrder = null;
    target.mImgShrink = null;
    target.mCompanyName = null;
    target.mCompanyPhone = null;
    target.mCompanyEmail = null;
    target.mCompanyAddress = null;
    target.mTvPhoneOrder = null;
    target.mRlEmailOrder = null;
    target.mTvEmailOrder = null;
    target.mStubGoumaiForm = null;
  }
}
