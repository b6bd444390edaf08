/*
 * Binds and unbinds the fragment's container, empty view, no-login view and login button from the
 * given root view. The constructor sets all four fields at once; unbind clears them and may run
 * only once per binding, after which code such as the web view client's error handler sees null
 * views.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class SubscribeListFragment_ViewBinding implements Unbinder {

  private SubscribeListFragment target;

  @UiThread
  public SubscribeListFragment_ViewBinding(SubscribeListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mNoLogin = Utils.findRequiredViewAsType(source, R.id.view_no_login, "field 'mNoLogin'", LinearLayout.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeListFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmptyView = null;
    target.mNoLogin = null;
    target.mLogin = null;
  }
}
