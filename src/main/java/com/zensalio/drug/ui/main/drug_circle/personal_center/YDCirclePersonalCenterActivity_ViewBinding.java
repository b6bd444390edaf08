/*
 * View binder in ButterKnife's style for the personal-center activity. The constructor looks up
 * each required view under the root view and assigns it to the activity's fields. It also attaches
 * the back-click listener. unbind clears every one of those fields and removes the listener. Views
 * must be bound before the activity uses them. unbind may run only once, and the fields are null
 * after it.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.daasuu.bl.BubbleLayout;
import com.zensalio.drug.R;

public class YDCirclePersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null in unbind, which marks the binding as
   * cleared.
   */
  private YDCirclePersonalCenterActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back view.
   */
  private View backView;

  @UiThread
  public YDCirclePersonalCenterActivity_ViewBinding(YDCirclePersonalCenterActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDCirclePersonalCenterActivity_ViewBinding(final YDCirclePersonalCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has the wrong type. The quoted field
    // name is used only in that error message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", YDUserAvatarImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroduce'", TextView.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", LinearLayout.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // mLine and mBottomLine are used only as plain View, so no type check is made for them.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayout.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mReadLimitTip = Utils.findRequiredViewAsType(source, R.id.read_limit_tip, "field 'mReadLimitTip'", BubbleLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mPrivateMessage = Utils.findRequiredViewAsType(source, R.id.private_message, "field 'mPrivateMessage'", TextView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFollowFansContainer = Utils.findRequiredViewAsType(source, R.id.follow_fans_container, "field 'mFollowFansContainer'", RelativeLayout.class);
    // The back view gets a listener but is not stored on the activity. Only this binder keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    // BackClickListener calls the activity's onBackPressed, with debouncing against rapid repeat
    // clicks.
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    YDCirclePersonalCenterActivity target = this.target;
    // A second unbind call finds target null and throws, so cleanup cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the state counts as unbound from here on.
    this.target = null;

    target.mAvatar = null;
    target.mNickName = null;
    target.mIntroduce = null;
    target.mUserLayout = null;
    target.mBackground = null;
    target.mIvBack = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mCollapsingToolbarLayout = null;
    target.mLine = null;
    target.mBottomBar = null;
    target.mBottomLine = null;
    target.mReadLimitTip = null;
    target.mViewPager = null;
    target.mTvFollowNum = null;
    target.mTvFansNum = null;
    target.mTvFollow = null;
    target.mPrivateMessage = null;
    target.mIvSetting = null;
    target.mTabs = null;
    target.mAppBarLayout = null;
    target.mFollowFansContainer = null;

    // The listener is removed as well, so the back view no longer calls into the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
