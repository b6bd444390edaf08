/*
 * Binds the phone screen's views and its two title strings into the activity, and wires both clear
 * icons to click listeners. The constructor resolves each view under the source view, failing on a
 * missing required id. The two clickable views are saved so unbind can clear their listeners. It
 * then reads both titles from the source context's resources before the activity chooses one.
 * unbind nulls the target's view fields, detaches both listeners and throws when called a second
 * time. The string fields are left set.
 */
package com.zensalio.drug.user.change;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDUserChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the live flag: unbind nulls it first and throws if it is already null.
   */
  private YDUserChangePhoneActivity target;

  /**
   * Held only so unbind can remove the click listener after the target's field is gone.
   */
  private View emailClearView;

  private View registerVerficodeClearView;

  @UiThread
  public YDUserChangePhoneActivity_ViewBinding(YDUserChangePhoneActivity target) {
    // Defaults the lookup root to the window's decor view, which needs the content view set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserChangePhoneActivity_ViewBinding(final YDUserChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // Fetched as a plain View, so the same reference can be cast for the field, kept and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.email_clear, "field 'mEmailClear' and method 'setEmailClear'");
    target.mEmailClear = Utils.castView(view, R.id.email_clear, "field 'mEmailClear'", ImageView.class);
    emailClearView = view;
    view.setOnClickListener(new ChangePhoneEmailClearListener(this, target));
    target.mUseremailEdittext = Utils.findRequiredViewAsType(source, R.id.useremail_edittext, "field 'mUseremailEdittext'", EditText.class);
    target.mBtnTimebuttonVerficode = Utils.findRequiredViewAsType(source, R.id.btn_timebutton_verficode, "field 'mBtnTimebuttonVerficode'", TimeButton.class);
    // Same pattern for the code clear icon: one lookup serves the field, the saved copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.register_verficode_clear, "field 'mRegisterVerficodeClear' and method 'setRegisterVerficodeClear'");
    target.mRegisterVerficodeClear = Utils.castView(view, R.id.register_verficode_clear, "field 'mRegisterVerficodeClear'", ImageView.class);
    registerVerficodeClearView = view;
    view.setOnClickListener(new ChangePhoneRegisterClearListener(this, target));
    target.mEtRegisterVerficode = Utils.findRequiredViewAsType(source, R.id.et_register_verficode, "field 'mEtRegisterVerficode'", EditText.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);

    // The strings must be set here because the activity reads them right after binding, when it
    // picks the title.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mEditPhone = res.getString(R.string.person_pop_title_modify);
    target.mBindphone = res.getString(R.string.person_change_no_phone_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields leaves the binding marked spent even if a later step
    // throws.
    this.target = null;

    target.mAppNavbar = null;
    target.mEmailClear = null;
    target.mUseremailEdittext = null;
    target.mBtnTimebuttonVerficode = null;
    target.mRegisterVerficodeClear = null;
    target.mEtRegisterVerficode = null;
    target.mBtnRegister = null;

    // The listeners still hold the target, so detaching them stops clicks from reaching an
    // activity whose views are null.
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    registerVerficodeClearView.setOnClickListener(null);
    registerVerficodeClearView = null;
  }
}
