/*
 * Binds ChannelActivity's views: the constructor looks up iv_close and recyclerView in a source
 * view, the window's decor view by default, and stores them in the activity's fields. unbind
 * clears those fields and may be called only once.
 */
package com.zensalio.drug.ui.newslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the field text
    // is used in that error.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRecyclerView = null;
  }
}
