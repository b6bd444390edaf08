/*
 * Binds the login activity's views and click handlers from a root view, and releases them again.
 * The constructor looks up each required view by id and stores a typed reference on the activity.
 * For each clickable view it also keeps the view here and attaches a listener that holds this
 * binding and the activity. unbind clears those activity fields and detaches every listener, and a
 * second call throws.
 */
package com.zensalio.drug.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDUserLoginActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it, so a null value marks the binding as already
   * released.
   */
  private YDUserLoginActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can detach their listeners after
   * the activity's own fields have been cleared.
   */
  private View emailClearView;

  private View newpassEyeView;

  private View newpassClearView;

  private View doneView;

  private View forgetEnterView;

  private View registerEnterView;

  @UiThread
  public YDUserLoginActivity_ViewBinding(YDUserLoginActivity target) {
    // This binds against the window's decor view, so the layout must already be set or the
    // required-view lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserLoginActivity_ViewBinding(final YDUserLoginActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from source; the description string names the
    // field and method for that error.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_email_clear, "field 'mIbEmailClear' and method 'setIbEmailClear'");
    target.mIbEmailClear = Utils.castView(view, R.id.ib_email_clear, "field 'mIbEmailClear'", ImageView.class);
    emailClearView = view;
    view.setOnClickListener(new EmailClearClickListener(this, target));
    // Views without click handlers are found and cast in one step and are not kept in this class.
    target.mEtLoginEmail = Utils.findRequiredViewAsType(source, R.id.et_login_email, "field 'mEtLoginEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_newpass_eye, "field 'mIvNewpassEye' and method 'setIvNewpassEye'");
    target.mIvNewpassEye = Utils.castView(view, R.id.iv_newpass_eye, "field 'mIvNewpassEye'", ImageView.class);
    newpassEyeView = view;
    view.setOnClickListener(new NewPassEyeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ib_newpass_clear, "field 'mIbNewpassClear' and method 'setIbNewpassClear'");
    target.mIbNewpassClear = Utils.castView(view, R.id.ib_newpass_clear, "field 'mIbNewpassClear'", ImageView.class);
    newpassClearView = view;
    view.setOnClickListener(new NewPassClearClickListener(this, target));
    target.mEtLoginPass = Utils.findRequiredViewAsType(source, R.id.et_login_pass, "field 'mEtLoginPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'mDone' and method 'setDone'");
    target.mDone = Utils.castView(view, R.id.done, "field 'mDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new LoginDoneClickListener(this, target));
    target.mLoginWeibo = Utils.findRequiredViewAsType(source, R.id.login_weibo, "field 'mLoginWeibo'", ImageView.class);
    target.mLoginQq = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
    target.mLoginWeixin = Utils.findRequiredViewAsType(source, R.id.login_weixin, "field 'mLoginWeixin'", ImageView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'navigationBar'", AppBar.class);
    // The forget and register entries only get click handlers; the activity has no field for
    // either of them.
    view = Utils.findRequiredView(source, R.id.forget_enter, "method 'setForgetEnter'");
    forgetEnterView = view;
    view.setOnClickListener(new ForgetEnterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_enter, "method 'setRegisterEnter'");
    registerEnterView = view;
    view.setOnClickListener(new RegisterEnterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserLoginActivity target = this.target;
    // A repeated call stops here with a clear error instead of dereferencing the views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup ensures that any later call hits the check
    // above.
    this.target = null;

    target.mIbEmailClear = null;
    target.mEtLoginEmail = null;
    target.mIvNewpassEye = null;
    target.mIbNewpassClear = null;
    target.mEtLoginPass = null;
    target.mDone = null;
    target.mLoginWeibo = null;
    target.mLoginQq = null;
    target.mLoginWeixin = null;
    target.mBottomView = null;
    target.navigationBar = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // listeners that refer back to this binding and the activity.
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    newpassEyeView.setOnClickListener(null);
    newpassEyeView = null;
    newpassClearView.setOnClickListener(null);
    newpassClearView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    forgetEnterView.setOnClickListener(null);
    forgetEnterView = null;
    registerEnterView.setOnClickListener(null);
    registerEnterView = null;
  }
}
