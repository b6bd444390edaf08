/*
 * Fills the activity's view and string fields from its layout and resources, and clears the view
 * fields again on unbind. The one-argument constructor looks views up from the window's decor
 * view, while the two-argument one accepts any root view. Each lookup is required, so a missing id
 * or a wrong view type fails at binding instead of leaving a null. unbind works once: it drops its
 * target, then nulls the seven view fields but leaves the four strings set, and a second call
 * throws IllegalStateException.
 */
package com.zensalio.drug.user.register;

import android.content.Context;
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

public class YDUserRegisterVerficodeActivity_ViewBinding implements Unbinder {
  private YDUserRegisterVerficodeActivity target;

  @UiThread
  public YDUserRegisterVerficodeActivity_ViewBinding(YDUserRegisterVerficodeActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserRegisterVerficodeActivity_ViewBinding(YDUserRegisterVerficodeActivity target,
      View source) {
    this.target = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    target.mBtnTimebuttonVerficode = Utils.findRequiredViewAsType(source, R.id.btn_timebutton_verficode, "field 'mBtnTimebuttonVerficode'", TimeButton.class);
    target.mRegisterVerficodeClear = Utils.findRequiredViewAsType(source, R.id.register_verficode_clear, "field 'mRegisterVerficodeClear'", ImageView.class);
    target.mEtRegisterVerficode = Utils.findRequiredViewAsType(source, R.id.et_register_verficode, "field 'mEtRegisterVerficode'", EditText.class);
    target.mBtnVerficodeNext = Utils.findRequiredViewAsType(source, R.id.btn_verficode_next, "field 'mBtnVerficodeNext'", Button.class);
    target.mVerficodeSendToPhone = Utils.findRequiredViewAsType(source, R.id.verficode_send_to_phone, "field 'mVerficodeSendToPhone'", TextView.class);
    target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);

    // Strings come from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitile = res.getString(R.string.activity_register_nav_title_text);
    target.mQuickLoginTitile = res.getString(R.string.quick_login);
    target.mSecond = res.getString(R.string.timebtn_second);
    target.mFinishText = res.getString(R.string.resend_verficode);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserRegisterVerficodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.mAppNavbar = null;
    target.mBtnTimebuttonVerficode = null;
    target.mRegisterVerficodeClear = null;
    target.mEtRegisterVerficode = null;
    target.mBtnVerficodeNext = null;
    target.mVerficodeSendToPhone = null;
    // Once this field is null, VerficodeFillCallback's null check drops any code that arrives
    // later.
    target.mRequestFoucusEdit = null;
  }
}
