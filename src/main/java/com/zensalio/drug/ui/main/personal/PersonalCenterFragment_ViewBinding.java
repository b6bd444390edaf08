/*
 * Fills PersonalCenterFragment's view fields and string fields from a source view, and clears the
 * view fields on unbind.
 */
package com.zensalio.drug.ui.main.personal;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    private PersonalCenterFragment target;

    /**
     * Each required lookup throws if its id is absent from source or the view has another type, so
     * the fragment's layout must contain all fifteen ids.
     */
    @UiThread
    public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
        this.target = target;

        target.mLlPersonPhoto = Utils.findRequiredViewAsType(source, R.id.ll_person_photo, "field 'mLlPersonPhoto'", LinearLayout.class);
        target.mIvMall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'mIvMall'", ImageView.class);
        target.mLlSigIn = Utils.findRequiredViewAsType(source, R.id.ll_sig_in, "field 'mLlSigIn'", LinearLayout.class);
        target.mLlMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'mLlMall'", LinearLayout.class);
        target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
        target.mRlSeedCenter = Utils.findRequiredViewAsType(source, R.id.rl_seed_center, "field 'mRlSeedCenter'", RelativeLayout.class);
        target.mRlFavorite = Utils.findRequiredViewAsType(source, R.id.rl_favorite, "field 'mRlFavorite'", RelativeLayout.class);
        target.mRlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'mRlFeedBack'", RelativeLayout.class);
        target.mRlInviteFriends = Utils.findRequiredViewAsType(source, R.id.rl_invite_friends, "field 'mRlInviteFriends'", RelativeLayout.class);
        target.mReadArticle = Utils.findRequiredViewAsType(source, R.id.rl_read_article, "field 'mReadArticle'", RelativeLayout.class);
        // mRedDot is declared as a plain View, so it is looked up without a type.
        target.mRedDot = Utils.findRequiredView(source, R.id.red_dot, "field 'mRedDot'");
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", YDUserAvatarImageView.class);
        target.mCustomLoginText = Utils.findRequiredViewAsType(source, R.id.custom_login_text, "field 'mCustomLoginText'", TextView.class);
        target.mSignText = Utils.findRequiredViewAsType(source, R.id.sigin_text, "field 'mSignText'", TextView.class);
        target.mSeedCount = Utils.findRequiredViewAsType(source, R.id.seed_count, "field 'mSeedCount'", TextView.class);

        // The four @BindString fields are resolved from the source view's context resources, so
        // they follow that context's locale and configuration.
        Resources res = source.getContext().getResources();
        target.mNotLogin = res.getString(R.string.not_logined);
        target.mSignIn = res.getString(R.string.sigin_in);
        target.mIsSigned = res.getString(R.string.sigin_in_en);
        target.mAvailable = res.getString(R.string.seed_available_count);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fifteen view fields are nulled; the four strings keep their values after
        // unbind.
        target.mLlPersonPhoto = null;
        target.mIvMall = null;
        target.mLlSigIn = null;
        target.mLlMall = null;
        target.mRlSetting = null;
        target.mRlSeedCenter = null;
        target.mRlFavorite = null;
        target.mRlFeedBack = null;
        target.mRlInviteFriends = null;
        target.mReadArticle = null;
        target.mRedDot = null;
        target.mAvatar = null;
        target.mCustomLoginText = null;
        target.mSignText = null;
        target.mSeedCount = null;
    }
}
