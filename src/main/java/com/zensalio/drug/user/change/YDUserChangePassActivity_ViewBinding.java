/*
 * Binds the password screen's views and two title strings into the activity, and wires the eye and
 * clear icons to click listeners. The constructor looks up each view under the source, failing
 * when a required one is absent. It then resolves both strings from the source's resources. unbind
 * nulls the view fields and detaches both listeners, and it throws if the bindings were already
 * cleared.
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

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDUserChangePassActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value makes any later unbind throw.
   */
  private YDUserChangePassActivity target;

  /**
   * Saved only so unbind can clear its click listener.
   */
  private View newpassEyeView;

  private View newpassClearView;

  @UiThread
  public YDUserChangePassActivity_ViewBinding(YDUserChangePassActivity target) {
    // The default source is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserChangePassActivity_ViewBinding(final YDUserChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // One lookup feeds the field, the saved reference and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_newpass_eye, "field 'mIvNewpassEye' and method 'setIvNewpassEye'");
    target.mIvNewpassEye = Utils.castView(view, R.id.iv_newpass_eye, "field 'mIvNewpassEye'", ImageView.class);
    newpassEyeView = view;
    view.setOnClickListener(new ChangePassEyeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ib_newpass_clear, "field 'mIbNewpassClear' and method 'setVerficodeClear'");
    target.mIbNewpassClear = Utils.castView(view, R.id.ib_newpass_clear, "field 'mIbNewpassClear'", ImageView.class);
    newpassClearView = view;
    view.setOnClickListener(new ChangePassClearClickListener(this, target));
    target.mEtLoginPass = Utils.findRequiredViewAsType(source, R.id.et_login_pass, "field 'mEtLoginPass'", EditText.class);
    target.mRequestPasswordButton = Utils.findRequiredViewAsType(source, R.id.RequestPasswordButton, "field 'mRequestPasswordButton'", Button.class);

    // The strings are read from the source view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSetPassTitle = res.getString(R.string.person_setpwd_bar);
    target.mChangePassTitle = res.getString(R.string.activity_changeuserpwd_nav_title_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserChangePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent even if a later step fails.
    this.target = null;

    target.mAppNavbar = null;
    target.mIvNewpassEye = null;
    target.mIbNewpassClear = null;
    target.mEtLoginPass = null;
    target.mRequestPasswordButton = null;

    // Listeners are removed after the fields are nulled, so later clicks cannot reach the
    // activity.
    newpassEyeView.setOnClickListener(null);
    newpassEyeView = null;
    newpassClearView.setOnClickListener(null);
    newpassClearView = null;
  }
}
