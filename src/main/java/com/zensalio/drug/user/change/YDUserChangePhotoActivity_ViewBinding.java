/*
 * Looks up this activity's views and title string from a root view and assigns them to its fields;
 * unbind clears the view fields again.
 */
package com.zensalio.drug.user.change;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.CircleImageView;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDUserChangePhotoActivity_ViewBinding implements Unbinder {
  private YDUserChangePhotoActivity target;

  @UiThread
  public YDUserChangePhotoActivity_ViewBinding(YDUserChangePhotoActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserChangePhotoActivity_ViewBinding(YDUserChangePhotoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type.
    target.mChangePhoto = Utils.findRequiredViewAsType(source, R.id.change_photo, "field 'mChangePhoto'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", Button.class);
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.circle_custom_image, "field 'mCircleImageView'", CircleImageView.class);

    Context context = source.getContext();
    target.mTitle = context.getResources().getString(R.string.change_photo);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserChangePhotoActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangePhoto = null;
    target.mCancel = null;
    target.mAppNavbar = null;
    target.mCircleImageView = null;

  }
}
