/*
 * Binds a CircleMessageActivity's app bar, two tab labels and view pager to views found by id, and
 * nulls them on unbind. Lookups run against the given source view. For the one-argument
 * constructor that is the window's decor view, so the activity's content must be set before
 * binding. Unbind works once, because the cleared target makes a second call throw.
 */
package com.zensalio.drug.ui.circle.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class CircleMessageActivity_ViewBinding implements Unbinder {
  private CircleMessageActivity activity;

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target, View source) {
    this.activity = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    // Each required lookup throws if the id is missing or the view is not of the requested type.
    target.mTabNotice = Utils.findRequiredViewAsType(source, R.id.tab_notice, "field 'mTabNotice'", TextView.class);
    target.mTabChat = Utils.findRequiredViewAsType(source, R.id.tab_chat, "field 'mTabChat'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mAppNavbar = null;
    target.mTabNotice = null;
    target.mTabChat = null;
    target.mViewPager = null;
  }
}
