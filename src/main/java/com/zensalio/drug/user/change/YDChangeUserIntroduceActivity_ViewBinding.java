/*
 * Fills the introduction activity's three view fields from a root view, which is either the one
 * given or the window's decor view, and nulls them again on unbind. Each lookup is required, so a
 * missing id or a wrong type fails at bind time with the field named in the message.
 */
package com.zensalio.drug.user.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDChangeUserIntroduceActivity_ViewBinding implements Unbinder {
  private YDChangeUserIntroduceActivity target;

  @UiThread
  public YDChangeUserIntroduceActivity_ViewBinding(
      YDChangeUserIntroduceActivity target) {
    // Uses the whole window as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDChangeUserIntroduceActivity_ViewBinding(
      YDChangeUserIntroduceActivity target, View source) {
    this.target = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDChangeUserIntroduceActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mEditText = null;
    target.mConfirm = null;
  }
}
