/*
 * Binds the nickname activity's four views from a root view and routes clicks on the clear icon
 * through a ClearImageClickListener. The same found view serves as both the mVerficodeClear field
 * and the click target. unbind nulls the fields and detaches that listener.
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

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDChangeUserNameActivity_ViewBinding implements Unbinder {
  private YDChangeUserNameActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  private View clearView;

  @UiThread
  public YDChangeUserNameActivity_ViewBinding(
      YDChangeUserNameActivity target) {
    // The decor view is the root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDChangeUserNameActivity_ViewBinding(final YDChangeUserNameActivity target,
      View source) {
    this.target = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // Found once as a plain View so it can be cast for the field and also used for the listener.
    View clearView = Utils.findRequiredView(source, R.id.verficode_clear, "field 'mVerficodeClear' and method 'onClearImgClick'");
    target.mVerficodeClear = Utils.castView(clearView, R.id.verficode_clear, "field 'mVerficodeClear'", ImageView.class);
    this.clearView = clearView;
    clearView.setOnClickListener(new ClearImageClickListener(this, target));
    target.mEtVerficode = Utils.findRequiredViewAsType(source, R.id.et_verficode, "field 'mEtVerficode'", EditText.class);
    target.mRequestPasswordButton = Utils.findRequiredViewAsType(source, R.id.RequestPasswordButton, "field 'mRequestPasswordButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDChangeUserNameActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mVerficodeClear = null;
    target.mEtVerficode = null;
    target.mRequestPasswordButton = null;

    // Detaching releases the listener, which holds a reference to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
