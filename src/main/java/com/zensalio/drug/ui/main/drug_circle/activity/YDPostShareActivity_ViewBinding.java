/*
 * Wires thirteen view fields of YDPostShareActivity to views found by id under a source view,
 * casting each to its field's declared class. Among them are an AtEditText, a FaceRelativeLayout
 * and a ResizeLayout from an imported library. unbind nulls the same thirteen fields and the
 * stored target, after which another unbind throws.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.LeftRightTextNavBarView;
import com.sohu.cyan.android.sdk.ui.cmtpost.AtEditText;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.ForwardMomentView;
import com.zensalio.drug.ui.main.drug_circle.widget.ForwardNewsView;
import com.zensalio.drug.ui.main.drug_circle.widget.PostNewsView;

public class YDPostShareActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already undone.
   */
  private YDPostShareActivity target;

  @UiThread
  public YDPostShareActivity_ViewBinding(YDPostShareActivity target) {
    // Passing the decor view lets the ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDPostShareActivity_ViewBinding(YDPostShareActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding here with an exception naming the
    // field. Each of these ids must therefore stay in the layout with a matching type.
    target.mFaceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'mFaceBtn'", ImageView.class);
    target.mNotifyFriends = Utils.findRequiredViewAsType(source, R.id.notify_friends, "field 'mNotifyFriends'", ImageView.class);
    target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'mFaceLayout'", FaceRelativeLayout.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mEditView'", AtEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mResizeLayout = Utils.findRequiredViewAsType(source, R.id.resize_layout, "field 'mResizeLayout'", ResizeLayout.class);
    target.mPickBack = Utils.findRequiredViewAsType(source, R.id.pic_back, "field 'mPickBack'", RelativeLayout.class);
    // This navigation bar is a LeftRightTextNavBarView, not the AppBar used by the other
    // activities' bindings.
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", LeftRightTextNavBarView.class);
    target.mInputCount = Utils.findRequiredViewAsType(source, R.id.input_count, "field 'mInputCount'", TextView.class);
    target.mForwardView = Utils.findRequiredViewAsType(source, R.id.forward_view, "field 'mForwardView'", ForwardMomentView.class);
    target.mLinkView = Utils.findRequiredViewAsType(source, R.id.link_view, "field 'mLinkView'", ForwardNewsView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.mPostNews = Utils.findRequiredViewAsType(source, R.id.post_news, "field 'mPostNews'", PostNewsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDPostShareActivity target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor so no bound view outlives unbind.
    target.mFaceBtn = null;
    target.mNotifyFriends = null;
    target.mFaceLayout = null;
    target.mEditView = null;
    target.mRecyclerView = null;
    target.mResizeLayout = null;
    target.mPickBack = null;
    target.mAppNavbar = null;
    target.mInputCount = null;
    target.mForwardView = null;
    target.mLinkView = null;
    target.rlContent = null;
    target.mPostNews = null;
  }
}
