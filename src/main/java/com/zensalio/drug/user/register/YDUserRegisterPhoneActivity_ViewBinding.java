/*
 * Finds the seven views YDUserRegisterPhoneActivity uses inside a root view, which is the window's
 * decor view by default, and stores them in its fields. It then loads three strings from that
 * root's resources into the activity's string fields. unbind clears the view fields only once, and
 * the string fields keep their values.
 */
package com.zensalio.drug.user.register;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDUserRegisterPhoneActivity_ViewBinding implements Unbinder {
  private YDUserRegisterPhoneActivity target;

  @UiThread
  public YDUserRegisterPhoneActivity_ViewBinding(YDUserRegisterPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserRegisterPhoneActivity_ViewBinding(YDUserRegisterPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name appears in that message.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
    target.mEmailClear = Utils.findRequiredViewAsType(source, R.id.email_clear, "field 'mEmailClear'", ImageView.class);
    target.mUseremailEdittext = Utils.findRequiredViewAsType(source, R.id.useremail_edittext, "field 'mUseremailEdittext'", EditText.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreement'", TextView.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mCheckboxAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'mCheckboxAgreement'", CheckBox.class);
    target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);

    // The strings come from the root view's context, so they follow that context's resources and
    // locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitile = res.getString(R.string.activity_register_nav_title_text);
    target.mQuickLoginTitile = res.getString(R.string.quick_login);
    target.mAgreementText = res.getString(R.string.agreement_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserRegisterPhoneActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mEmailClear = null;
    target.mUseremailEdittext = null;
    target.mAgreement = null;
    target.mBtnRegister = null;
    target.mCheckboxAgreement = null;
    target.mRequestFoucusEdit = null;
  }
}
