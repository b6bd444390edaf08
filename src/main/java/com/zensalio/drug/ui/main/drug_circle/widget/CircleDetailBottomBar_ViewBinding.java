/*
 * Fills the fourteen view fields of CircleDetailBottomBar from a view tree and clears them again
 * on unbind. The constructor looks each field up by id with its expected type, so every listed id
 * must exist in the inflated layout. unbind detaches the bar once and nulls every field; a second
 * call throws IllegalStateException.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.cyan.android.sdk.ui.cmtpost.AtEditText;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout;
import com.zensalio.drug.R;

public class CircleDetailBottomBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the binding is spent.
   */
  private CircleDetailBottomBar target;

  @UiThread
  public CircleDetailBottomBar_ViewBinding(CircleDetailBottomBar target) {
    // Uses the bar itself as the source, so the layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public CircleDetailBottomBar_ViewBinding(CircleDetailBottomBar target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the quoted field, so
    // the layout and the field types must be kept in step.
    target.mImageApprove = Utils.findRequiredViewAsType(source, R.id.image_approve, "field 'mImageApprove'", ImageView.class);
    target.mApproveContainer = Utils.findRequiredViewAsType(source, R.id.approve_container, "field 'mApproveContainer'", RelativeLayout.class);
    target.mForwardContainer = Utils.findRequiredViewAsType(source, R.id.forward_container, "field 'mForwardContainer'", RelativeLayout.class);
    target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'mCommentContainer'", RelativeLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mComment'", AtEditText.class);
    target.mCloseLlLayout = Utils.findRequiredViewAsType(source, R.id.close_ll_layout, "field 'mCloseLlLayout'", LinearLayout.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mMainView'", LinearLayout.class);
    target.mNotifyFriends = Utils.findRequiredViewAsType(source, R.id.notify_friends, "field 'mNotifyFriends'", ImageView.class);
    target.mFaceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'mFaceBtn'", ImageView.class);
    target.mOpenLlLayout = Utils.findRequiredViewAsType(source, R.id.open_ll_layout, "field 'mOpenLlLayout'", LinearLayout.class);
    target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'mFaceLayout'", FaceRelativeLayout.class);
    target.mResizeLayout = Utils.findRequiredViewAsType(source, R.id.resize_layout, "field 'mResizeLayout'", ResizeLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    // aboveLayout is declared as a plain View, so it is looked up without a type check.
    target.aboveLayout = Utils.findRequiredView(source, R.id.above_layout, "field 'aboveLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailBottomBar target = this.target;
    // The target is checked and cleared before anything else, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the bar drop its references to the inflated views.
    target.mImageApprove = null;
    target.mApproveContainer = null;
    target.mForwardContainer = null;
    target.mCommentContainer = null;
    target.mComment = null;
    target.mCloseLlLayout = null;
    target.mMainView = null;
    target.mNotifyFriends = null;
    target.mFaceBtn = null;
    target.mOpenLlLayout = null;
    target.mFaceLayout = null;
    target.mResizeLayout = null;
    target.mSubmitBtn = null;
    target.aboveLayout = null;
  }
}
