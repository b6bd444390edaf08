/*
 * Binds AccountSecurityActivity's ten view fields and two string fields. Views come from required
 * lookups by id in the given root, and the please-bind and title strings are read from that root's
 * context resources. Unbind clears the view fields and target but leaves the two strings set.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
    target.mTvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'mTvPhoneHint'", TextView.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mTvEmailHint = Utils.findRequiredViewAsType(source, R.id.tv_email_hint, "field 'mTvEmailHint'", TextView.class);
    target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
    target.mRlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'mRlPassword'", RelativeLayout.class);
    target.mWbHint = Utils.findRequiredViewAsType(source, R.id.wb_hint, "field 'mWbHint'", ImageView.class);
    target.mQqHint = Utils.findRequiredViewAsType(source, R.id.qq_hint, "field 'mQqHint'", ImageView.class);
    target.mWxHint = Utils.findRequiredViewAsType(source, R.id.wx_hint, "field 'mWxHint'", ImageView.class);
    target.mRlBind = Utils.findRequiredViewAsType(source, R.id.rl_bind, "field 'mRlBind'", RelativeLayout.class);
    // The strings are read once at bind time, so they reflect the configuration in effect then.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPleaseBind = res.getString(R.string.setting_please_bind);
    target.mTitle = res.getString(R.string.activity_title_account_security);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mTvPhoneHint = null;
    target.mRlPhone = null;
    target.mTvEmailHint = null;
    target.mRlEmail = null;
    target.mRlPassword = null;
    target.mWbHint = null;
    target.mQqHint = null;
    target.mWxHint = null;
    target.mRlBind = null;
  }
}
