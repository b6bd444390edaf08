/*
 * Butter Knife binding for the news detail activity. The constructors look up six required views
 * in the given root, by default the window's decor view, and assign them to the activity's fields;
 * unbind clears those fields. Utils.findRequiredViewAsType throws when an id is missing or the
 * view has another type, so a layout lacking any of these ids fails at bind time rather than
 * later.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.BottomBar;
import com.android.customviews.widget.CommonNavBarView;
import com.zensalio.drug.R;

public class YDNewsDetailActivity_ViewBinding implements Unbinder {
  private YDNewsDetailActivity target;

  @UiThread
  public YDNewsDetailActivity_ViewBinding(YDNewsDetailActivity target) {
    // With no explicit root, views are looked up from the whole window, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDNewsDetailActivity_ViewBinding(YDNewsDetailActivity target, View source) {
    this.target = target;

    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebContainer'", FrameLayout.class);
    target.mNavBarView = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mNavBarView'", CommonNavBarView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.botton_bar, "field 'mBottomBar'", BottomBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'", PtrCustomLayout.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'mDetailView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDNewsDetailActivity target = this.target;
    // target doubles as the bound flag: once the first unbind has nulled it, a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContainer = null;
    target.mNavBarView = null;
    target.mBottomBar = null;
    target.mEmptyView = null;
    target.mLoadMoreListViewPtrFrame = null;
    target.mDetailView = null;
  }
}
