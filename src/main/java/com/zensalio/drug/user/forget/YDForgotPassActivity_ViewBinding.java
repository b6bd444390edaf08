/*
 * Binds the views of YDForgotPassActivity by id into its fields, then clears them again. The
 * constructor looks up each required view and casts it to the declared type, and it attaches a
 * click listener to the clear icon. unbind nulls every bound field and detaches that listener; it
 * can run only once per binding.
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

public class YDForgotPassActivity_ViewBinding implements Unbinder {
  private YDForgotPassActivity target;

  /**
   * Keeps the clear-icon view after its field is nulled, so unbind can still remove its click
   * listener.
   */
  private View view2131690380;

  @UiThread
  public YDForgotPassActivity_ViewBinding(YDForgotPassActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDForgotPassActivity_ViewBinding(final YDForgotPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text appears in that error.
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    view = Utils.findRequiredView(source, R.id.verficode_clear, "field 'mVerficodeClear' and method 'setVerficodeClear'");
    target.mVerficodeClear = Utils.castView(view, R.id.verficode_clear, "field 'mVerficodeClear'", ImageView.class);
    // Stored before the listener is attached, so unbind later detaches the same view it was set
    // on.
    view2131690380 = view;
    view.setOnClickListener(new ForgotPassClearClick(this, target));
    target.mEtVerficode = Utils.findRequiredViewAsType(source, R.id.et_verficode, "field 'mEtVerficode'", EditText.class);
    target.mRequestPasswordButton = Utils.findRequiredViewAsType(source, R.id.RequestPasswordButton, "field 'mRequestPasswordButton'", Button.class);
    target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDForgotPassActivity target = this.target;
    // A second unbind fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mVerficodeClear = null;
    target.mEtVerficode = null;
    target.mRequestPasswordButton = null;
    target.mRequestFoucusEdit = null;

    // Removing the listener drops its references to this binding and to the target.
    view2131690380.setOnClickListener(null);
    view2131690380 = null;
  }
}
