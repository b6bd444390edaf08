/*
 * Looks up the praise list, the divider, the comment list and their container by id and assigns
 * them to the view's fields; unbind nulls them again.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.moments.CommentListView;
import com.zensalio.drug.ui.main.drug_circle.moments.PraiseView;

public class AdapterApproveCommentView_ViewBinding implements Unbinder {
  private AdapterApproveCommentView target;

  @UiThread
  public AdapterApproveCommentView_ViewBinding(AdapterApproveCommentView target) {
    // With one argument the view is its own source, since its layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public AdapterApproveCommentView_ViewBinding(AdapterApproveCommentView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has the wrong type, and the quoted field
    // name appears in the message.
    target.mPraiseView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'mPraiseView'", PraiseView.class);
    target.digLine = Utils.findRequiredView(source, R.id.lin_dig, "field 'digLine'");
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'mCommentView'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterApproveCommentView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind fail at the null check.
    this.target = null;

    target.mPraiseView = null;
    target.digLine = null;
    target.mCommentView = null;
    target.digCommentBody = null;
  }
}
