/*
 * Binds the views of YDForgotPassVerficode and two string resources into its fields, and unbinds
 * them. The constructor looks up each required view by id and checks its type, attaches a click
 * listener to the clear icon and loads the countdown texts. unbind nulls the view fields and
 * detaches the listener. It does not touch the string fields, and a second call throws.
 */
package com.zensalio.drug.user.forget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDForgotPassVerficode_ViewBinding implements Unbinder {
  private YDForgotPassVerficode target;

  /**
   * Keeps the clear-icon view after its field is nulled, so unbind can detach its listener.
   */
  private View view2131690380;

  @UiThread
  public YDForgotPassVerficode_ViewBinding(YDForgotPassVerficode target) {
    // Uses the decor view as the search root for all the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDForgotPassVerficode_ViewBinding(final YDForgotPassVerficode target, View source) {
    this.target = target;

    View view;
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // The countdown button must be a TimeButton, because setupViews calls its countdown setters.
    target.mBtnYanzhengma = Utils.findRequiredViewAsType(source, R.id.btn_yanzhengma, "field 'mBtnYanzhengma'", TimeButton.class);
    view = Utils.findRequiredView(source, R.id.verficode_clear, "field 'mVerficodeClear' and method 'setVerficodeClear'");
    target.mVerficodeClear = Utils.castView(view, R.id.verficode_clear, "field 'mVerficodeClear'", ImageView.class);
    // Stored before the listener is attached, so that unbind removes the listener from the same
    // view.
    view2131690380 = view;
    view.setOnClickListener(new ClearVerficodeClickListener(this, target));
    target.mEtVerficode = Utils.findRequiredViewAsType(source, R.id.et_verficode, "field 'mEtVerficode'", EditText.class);
    target.mRequestPasswordButton = Utils.findRequiredViewAsType(source, R.id.RequestPasswordButton, "field 'mRequestPasswordButton'", Button.class);
    target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);
    target.mVerficodeSendToPhone = Utils.findRequiredViewAsType(source, R.id.verficode_send_to_phone, "field 'mVerficodeSendToPhone'", TextView.class);

    // The strings are read from the resources of the source view's context. They must be set here,
    // before the activity's setupViews passes them to the countdown button.
    Resources res = source.getContext().getResources();
    target.mSecond = res.getString(R.string.timebtn_second);
    target.mFinishText = res.getString(R.string.resend_verficode);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDForgotPassVerficode target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mBtnYanzhengma = null;
    target.mVerficodeClear = null;
    target.mEtVerficode = null;
    target.mRequestPasswordButton = null;
    target.mRequestFoucusEdit = null;
    target.mVerficodeSendToPhone = null;

    // Detaching the listener drops its references to this binding and to the target activity.
    view2131690380.setOnClickListener(null);
    view2131690380 = null;
  }
}
