/*
 * Fills SeedCenterActivity's view and string fields and clears the view fields again on unbind.
 * The one-argument constructor passes the window's decor view as the root. The two-argument
 * constructor finds each view by id with a type check, then reads nine strings from the resources
 * of that root's context. unbind may run only once, and afterwards the binder no longer holds the
 * activity.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class SeedCenterActivity_ViewBinding implements Unbinder {
  private SeedCenterActivity target;

  @UiThread
  public SeedCenterActivity_ViewBinding(SeedCenterActivity target) {
    // The activity's content must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeedCenterActivity_ViewBinding(SeedCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another type; the
    // quoted field name labels that error.
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    target.mCharge = Utils.findRequiredViewAsType(source, R.id.charge, "field 'mCharge'", TextView.class);
    target.mUseSeed = Utils.findRequiredViewAsType(source, R.id.use_seed, "field 'mUseSeed'", TextView.class);
    target.mSiginin = Utils.findRequiredViewAsType(source, R.id.siginin, "field 'mSiginin'", TextView.class);
    target.mBtnShareWeixin = Utils.findRequiredViewAsType(source, R.id.btn_share_weixin, "field 'mBtnShareWeixin'", TextView.class);
    target.mBtnShareApp = Utils.findRequiredViewAsType(source, R.id.btn_share_app, "field 'mBtnShareApp'", TextView.class);
    target.mRlPurchanse = Utils.findRequiredViewAsType(source, R.id.rl_purchanse, "field 'mRlPurchanse'", RelativeLayout.class);
    target.mSeedCount = Utils.findRequiredViewAsType(source, R.id.seed_count, "field 'mSeedCount'", TextView.class);
    target.mTvNumberSignin = Utils.findRequiredViewAsType(source, R.id.tv_number_signin, "field 'mTvNumberSignin'", TextView.class);
    target.mTvNumberShareWeixin = Utils.findRequiredViewAsType(source, R.id.tv_number_share_weixin, "field 'mTvNumberShareWeixin'", TextView.class);
    target.mTvNumberShareApp = Utils.findRequiredViewAsType(source, R.id.tv_number_share_app, "field 'mTvNumberShareApp'", TextView.class);
    target.mTvNumberShareNews = Utils.findRequiredViewAsType(source, R.id.tv_number_share_news, "field 'mTvNumberShareNews'", TextView.class);
    target.mTvNumberSendMoment = Utils.findRequiredViewAsType(source, R.id.tv_number_send_moment, "field 'mTvNumberSendMoment'", TextView.class);
    target.mTvNumberForwardComment = Utils.findRequiredViewAsType(source, R.id.tv_number_forward_comment, "field 'mTvNumberForwardComment'", TextView.class);
    target.mTvNumberLike = Utils.findRequiredViewAsType(source, R.id.tv_number_like, "field 'mTvNumberLike'", TextView.class);
    target.mTvNumberInviteFriends = Utils.findRequiredViewAsType(source, R.id.tv_number_invite_friends, "field 'mTvNumberInviteFriends'", TextView.class);

    // Strings come from the root view's context, so they follow its configuration, such as its
    // locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTitle = res.getString(R.string.seed_center);
    target.mSignIn = res.getString(R.string.sigin_in);
    target.mIsSigned = res.getString(R.string.sigin_in_en);
    target.mToShare = res.getString(R.string.to_share);
    target.mShared = res.getString(R.string.shared);
    target.shareWxTitle = res.getString(R.string.share_wx_title);
    target.shareWxContent = res.getString(R.string.share_wx_content);
    target.shareAppTitle = res.getString(R.string.share_app_title);
    target.shareAppContent = res.getString(R.string.share_app_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedCenterActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder drops the activity even while the fields below are
    // being nulled.
    this.target = null;

    // Only the view fields are nulled; the string fields keep their values.
    target.mAppNavbar = null;
    target.mCharge = null;
    target.mUseSeed = null;
    target.mSiginin = null;
    target.mBtnShareWeixin = null;
    target.mBtnShareApp = null;
    target.mRlPurchanse = null;
    target.mSeedCount = null;
    target.mTvNumberSignin = null;
    target.mTvNumberShareWeixin = null;
    target.mTvNumberShareApp = null;
    target.mTvNumberShareNews = null;
    target.mTvNumberSendMoment = null;
    target.mTvNumberForwardComment = null;
    target.mTvNumberLike = null;
    target.mTvNumberInviteFriends = null;
  }
}
