/*
 * Finds each view RegistInputPassActivity needs inside a root view, which is the window's decor
 * view by default, stores them in the activity's fields, and attaches click listeners to the eye
 * button and the clear button. Those two views are also kept here, so unbind can detach their
 * listeners after it clears the fields.
 */
package com.zensalio.drug.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class RegistInputPassActivity_ViewBinding implements Unbinder {
  private RegistInputPassActivity target;

  /**
   * Both view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View btnSeeView;

  private View verficodeClearView;

  @UiThread
  public RegistInputPassActivity_ViewBinding(RegistInputPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistInputPassActivity_ViewBinding(RegistInputPassActivity target, View source) {
    this.target = target;

    View view;
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // findRequiredView fails when the id is absent, and the description names this view's field
    // and its @OnClick method for that error.
    view = Utils.findRequiredView(source, R.id.btn_see, "field 'mBtnSee' and method 'setBtnYanzhengma'");
    target.mBtnSee = Utils.castView(view, R.id.btn_see, "field 'mBtnSee'", ImageView.class);
    btnSeeView = view;
    view.setOnClickListener(new YanzhengmaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.verficode_clear, "field 'mVerficodeClear' and method 'setVerficodeClear'");
    target.mVerficodeClear = Utils.castView(view, R.id.verficode_clear, "field 'mVerficodeClear'", ImageView.class);
    verficodeClearView = view;
    view.setOnClickListener(new VerficodeClearClickListener(this, target));
    target.mEtVerficode = Utils.findRequiredViewAsType(source, R.id.et_verficode, "field 'mEtVerficode'", EditText.class);
    target.mBtnPhoneLogin = Utils.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'mBtnPhoneLogin'", Button.class);
    target.mTxvTongyi = Utils.findRequiredViewAsType(source, R.id.txv_tongyi, "field 'mTxvTongyi'", TextView.class);
    target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistInputPassActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mBtnSee = null;
    target.mVerficodeClear = null;
    target.mEtVerficode = null;
    target.mBtnPhoneLogin = null;
    target.mTxvTongyi = null;
    target.mRequestFoucusEdit = null;

    // Once the listeners are detached, later clicks on these views no longer reach listeners built
    // around the target.
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    verficodeClearView.setOnClickListener(null);
    verficodeClearView = null;
  }
}
