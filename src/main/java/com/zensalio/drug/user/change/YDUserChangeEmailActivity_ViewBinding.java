/*
 * Binds the email-change screen's views into the activity's fields and wires two clear icons to
 * click listeners; unbind undoes both. The constructor looks each view up by id under the source
 * view and stores it on the target, failing when a required view is absent. The two clickable
 * views are also kept here, because unbind must detach their listeners after it has nulled the
 * target's fields. Each binding can be unbound only once.
 */
package com.zensalio.drug.user.change;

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

public class YDUserChangeEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so it also marks whether the bindings are
   * still live; a second unbind sees null and throws.
   */
  private YDUserChangeEmailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is nulled before
   * that happens.
   */
  private View emailClearView;

  private View registerVerficodeClearView;

  @UiThread
  public YDUserChangeEmailActivity_ViewBinding(YDUserChangeEmailActivity target) {
    // With no explicit source, the lookup searches the activity window's whole decor view, so the
    // layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserChangeEmailActivity_ViewBinding(final YDUserChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // The view is fetched once as a plain View and then cast, so one reference serves the field,
    // the saved copy for unbind and the listener.
    view = Utils.findRequiredView(source, R.id.email_clear, "field 'mEmailClear' and method 'setEmailClear'");
    target.mEmailClear = Utils.castView(view, R.id.email_clear, "field 'mEmailClear'", ImageView.class);
    emailClearView = view;
    view.setOnClickListener(new EmailClearClickListener(this, target));
    target.mUseremailEdittext = Utils.findRequiredViewAsType(source, R.id.useremail_edittext, "field 'mUseremailEdittext'", EditText.class);
    target.mBtnTimebuttonVerficode = Utils.findRequiredViewAsType(source, R.id.btn_timebutton_verficode, "field 'mBtnTimebuttonVerficode'", TimeButton.class);
    view = Utils.findRequiredView(source, R.id.register_verficode_clear, "field 'mRegisterVerficodeClear' and method 'setRegisterVerficodeClear'");
    target.mRegisterVerficodeClear = Utils.castView(view, R.id.register_verficode_clear, "field 'mRegisterVerficodeClear'", ImageView.class);
    registerVerficodeClearView = view;
    // The listener gets both this binding and the target.
    view.setOnClickListener(new VerifyCodeClearClickListener(this, target));
    target.mEtRegisterVerficode = Utils.findRequiredViewAsType(source, R.id.et_register_verficode, "field 'mEtRegisterVerficode'", EditText.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a failure further down still leaves the binding
    // marked as unbound.
    this.target = null;

    target.mAppNavbar = null;
    target.mEmailClear = null;
    target.mUseremailEdittext = null;
    target.mBtnTimebuttonVerficode = null;
    target.mRegisterVerficodeClear = null;
    target.mEtRegisterVerficode = null;
    target.mBtnRegister = null;

    // Detaching the listeners stops clicks from reaching a target whose views have already been
    // nulled.
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    registerVerficodeClearView.setOnClickListener(null);
    registerVerficodeClearView = null;
  }
}
