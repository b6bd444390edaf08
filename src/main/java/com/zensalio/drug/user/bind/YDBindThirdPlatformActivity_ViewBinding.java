/*
 * Connects the activity's annotated fields to views and a string resource. The constructors look
 * up each view by id under the given root, or under the window's decor view, and fail if a view is
 * missing or has the wrong type, then load the title string. unbind clears the view fields once
 * and refuses a second call.
 */
package com.zensalio.drug.user.bind;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.switch_button.SwitchButton;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDBindThirdPlatformActivity_ViewBinding implements Unbinder {
  private YDBindThirdPlatformActivity target;

  @UiThread
  public YDBindThirdPlatformActivity_ViewBinding(YDBindThirdPlatformActivity target) {
    // The decor view is the root of the window, so ids from the layout set by setContentView are
    // found under it; the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDBindThirdPlatformActivity_ViewBinding(YDBindThirdPlatformActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error.
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    target.mSwitchButtonWeibo = Utils.findRequiredViewAsType(source, R.id.switch_button_weibo, "field 'mSwitchButtonWeibo'", SwitchButton.class);
    target.mTvTitleWeibo = Utils.findRequiredViewAsType(source, R.id.tv_title_weibo, "field 'mTvTitleWeibo'", TextView.class);
    target.mSwitchButtonQq = Utils.findRequiredViewAsType(source, R.id.switch_button_qq, "field 'mSwitchButtonQq'", SwitchButton.class);
    target.mTvTitleQq = Utils.findRequiredViewAsType(source, R.id.tv_title_qq, "field 'mTvTitleQq'", TextView.class);
    target.mSwitchButtonWeixin = Utils.findRequiredViewAsType(source, R.id.switch_button_weixin, "field 'mSwitchButtonWeixin'", SwitchButton.class);
    target.mTvTitleWeixin = Utils.findRequiredViewAsType(source, R.id.tv_title_weixin, "field 'mTvTitleWeixin'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is read through the root view's context; unbind clears only the view fields, so
    // mTitle keeps its value.
    target.mTitle = res.getString(R.string.bindplatform_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDBindThirdPlatformActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above fail on every later call.
    this.target = null;

    target.mAppNavbar = null;
    target.mSwitchButtonWeibo = null;
    target.mTvTitleWeibo = null;
    target.mSwitchButtonQq = null;
    target.mTvTitleQq = null;
    target.mSwitchButtonWeixin = null;
    target.mTvTitleWeixin = null;
  }
}
