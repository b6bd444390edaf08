/*
 * Binds the fragment's seven annotated view fields by finding each one by id in the given root
 * view and casting it to the field's type. A required view that is absent makes binding fail.
 * unbind clears every field and its own target, and a second unbind throws IllegalStateException.
 */
package com.zensalio.drug.ui.newslist.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.zensalio.drug.R;

public class NewsSearchFragment_ViewBinding implements Unbinder {
  private NewsSearchFragment target;

  @UiThread
  public NewsSearchFragment_ViewBinding(NewsSearchFragment target, View source) {
    // Holds the fragment only until unbind; a null target marks the bindings as already cleared.
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mFocusView = Utils.findRequiredView(source, R.id.focus_view, "field 'mFocusView'");
    target.mIbClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'mBottomRecyclerView'", RecyclerView.class);
    target.mSmartSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.smartSearchRecyclerView, "field 'mSmartSearchRecyclerView'", RecyclerView.class);
    target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'", PtrCustomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind fails at the check above instead
    // of repeating the work.
    this.target = null;

    target.mEditText = null;
    target.mFocusView = null;
    target.mIbClose = null;
    target.mTvCancel = null;
    target.mBottomRecyclerView = null;
    target.mSmartSearchRecyclerView = null;
    target.mLoadMoreListViewPtrFrame = null;
  }
}
