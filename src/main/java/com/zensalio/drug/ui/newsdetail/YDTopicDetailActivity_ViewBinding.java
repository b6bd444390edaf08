/*
 * Butter Knife binding for the topic detail activity. The constructors find six required views in
 * the root, by default the window decor view, and store them in the activity's fields. unbind
 * nulls the same six fields and may run only once.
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

public class YDTopicDetailActivity_ViewBinding implements Unbinder {
  private YDTopicDetailActivity target;

  @UiThread
  public YDTopicDetailActivity_ViewBinding(YDTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDTopicDetailActivity_ViewBinding(YDTopicDetailActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout that onCreate sets, including the bottom bar that the
    // activity later hides; a missing or mistyped view throws here at bind time.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'mDetailView'", RelativeLayout.class);
    target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'", PtrCustomLayout.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebContainer'", FrameLayout.class);
    target.mNavBarView = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mNavBarView'", CommonNavBarView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.botton_bar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDTopicDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mDetailView = null;
    target.mLoadMoreListViewPtrFrame = null;
    target.mWebContainer = null;
    target.mNavBarView = null;
    target.mBottomBar = null;
  }
}
