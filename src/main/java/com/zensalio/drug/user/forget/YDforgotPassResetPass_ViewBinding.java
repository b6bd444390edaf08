/*
 * Butter Knife view binding for YDforgotPassResetPass. The constructor looks up each required view
 * in the source tree, stores it in the screen's fields and attaches debounced click listeners to
 * btn_yanzhengma and verficode_clear. unbind() nulls those fields and removes both listeners. A
 * lookup throws, naming the field, if a view is missing or has the wrong type.
 */
package com.zensalio.drug.user.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDforgotPassResetPass_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already released.
   */
  private YDforgotPassResetPass target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View btnYanzhengmaView;

  private View verficodeClearView;

  @UiThread
  public YDforgotPassResetPass_ViewBinding(YDforgotPassResetPass target) {
    // Uses the window's decor view as the root for every lookup, so the screen's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDforgotPassResetPass_ViewBinding(final YDforgotPassResetPass target, View source) {
    this.target = target;

    View view;
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // A single lookup serves both the field and the click listener, so the view is cast separately
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_yanzhengma, "field 'mBtnCansee' and method 'setBtnYanzhengma'");
    target.mBtnCansee = Utils.castView(view, R.id.btn_yanzhengma, "field 'mBtnCansee'", ImageView.class);
    btnYanzhengmaView = view;
    view.setOnClickListener(new ResetPassYanzhengmaClick(this, target));
    view = Utils.findRequiredView(source, R.id.verficode_clear, "field 'mVerficodeClear' and method 'setVerficodeClear'");
    target.mVerficodeClear = Utils.castView(view, R.id.verficode_clear, "field 'mVerficodeClear'", ImageView.class);
    verficodeClearView = view;
    view.setOnClickListener(new ResetPassClearClick(this, target));
    target.mEtVerficode = Utils.findRequiredViewAsType(source, R.id.et_verficode, "field 'mEtVerficode'", EditText.class);
    target.mRequestPasswordButton = Utils.findRequiredViewAsType(source, R.id.RequestPasswordButton, "field 'mRequestPasswordButton'", Button.class);
    target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDforgotPassResetPass target = this.target;
    // A second call to unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mBtnCansee = null;
    target.mVerficodeClear = null;
    target.mEtVerficode = null;
    target.mRequestPasswordButton = null;
    target.mRequestFoucusEdit = null;

    // Detaching the listeners drops the views' references to listener objects that hold the
    // screen.
    btnYanzhengmaView.setOnClickListener(null);
    btnYanzhengmaView = null;
    verficodeClearView.setOnClickListener(null);
    verficodeClearView = null;
  }
}
