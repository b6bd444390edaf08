/*
 * ButterKnife binding for YDCommentListActivity. The constructor looks up the five @BindView views
 * by id under the given root and assigns them to the activity's fields, and unbind sets them back
 * to null. Utils.findRequiredViewAsType fails when a view is missing or has another type, naming
 * the field in its message.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDCommentListActivity_ViewBinding implements Unbinder {
  private YDCommentListActivity target;

  @UiThread
  public YDCommentListActivity_ViewBinding(YDCommentListActivity target) {
    // The activity's decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDCommentListActivity_ViewBinding(YDCommentListActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'", PtrCustomLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDCommentListActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, null checks such as the one in visibleSet skip their work.
    target.mEmptyView = null;
    target.mComment = null;
    target.mCommentList = null;
    target.mLoadMoreListViewPtrFrame = null;
    target.mAppBar = null;
  }
}
