/*
 * ButterKnife binding for YDFavoriteActivity. It fills the app bar and view pager fields from
 * required views and loads the favorite_titles string array from the source view's resources;
 * unbind clears only the two view fields.
 */
package com.zensalio.drug.ui.favorite;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDFavoriteActivity_ViewBinding implements Unbinder {
  private YDFavoriteActivity target;

  @UiThread
  public YDFavoriteActivity_ViewBinding(YDFavoriteActivity target) {
    // The one-argument form binds against the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDFavoriteActivity_ViewBinding(YDFavoriteActivity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
    target.mNewMsgViewpager = Utils.findRequiredViewAsType(source, R.id.new_msg_viewpager, "field 'mNewMsgViewpager'", ViewPagerFixed.class);

    Context context = source.getContext();
    // The titles array is resource data rather than a view, so it is read once here and unbind
    // leaves it in place.
    target.mFavoriteTitles = context.getResources().getStringArray(R.array.favorite_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mNewMsgViewpager = null;
  }
}
