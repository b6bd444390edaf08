/*
 * ButterKnife binding for NewsShareItem. It finds the news link view and the approve/comment view
 * in the source view and assigns them to the holder, and unbind clears both.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.AdapterApproveCommentView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemNewsView;

public class NewsShareItem_ViewBinding implements Unbinder {
  private NewsShareItem target;

  @UiThread
  public NewsShareItem_ViewBinding(NewsShareItem target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in the
    // message.
    target.mCircleItemLink = Utils.findRequiredViewAsType(source, R.id.circle_item_link, "field 'mCircleItemLink'", CircleItemNewsView.class);
    target.mAdapterApproveComment = Utils.findRequiredViewAsType(source, R.id.adapter_approve_comment, "field 'mAdapterApproveComment'", AdapterApproveCommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsShareItem target = this.target;
    // The binding can be released once. A second unbind throws IllegalStateException, because
    // target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping these views alive after unbind.
    target.mCircleItemLink = null;
    target.mAdapterApproveComment = null;
  }
}
