/*
 * Fills ItemView's five view fields from its inflated layout by id, and sets them back to null on
 * unbind. Utils.findRequiredViewAsType fails when a view is absent or of another type and names
 * the field in its message, so a layout change that drops or retypes one of these views surfaces
 * at bind time.
 */
package com.zensalio.drug.ui.main.discover_tab.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class ItemView_ViewBinding implements Unbinder {
  private ItemView target;

  @UiThread
  public ItemView_ViewBinding(ItemView target) {
    // Uses the ItemView itself as the root to search.
    this(target, target);
  }

  @UiThread
  public ItemView_ViewBinding(ItemView target, View source) {
    this.target = target;

    target.mImageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'mImageItem'", ImageView.class);
    target.mNickImage = Utils.findRequiredViewAsType(source, R.id.nick_image, "field 'mNickImage'", YDUserAvatarImageView.class);
    target.mTitleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'mTitleItem'", TextView.class);
    target.mRedDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'mRedDot'", ImageView.class);
    target.mRlRightImage = Utils.findRequiredViewAsType(source, R.id.rl_right_image, "field 'mRlRightImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemView target = this.target;
    // A second call throws IllegalStateException, because the first one cleared target before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageItem = null;
    target.mNickImage = null;
    target.mTitleItem = null;
    target.mRedDot = null;
    target.mRlRightImage = null;
  }
}
