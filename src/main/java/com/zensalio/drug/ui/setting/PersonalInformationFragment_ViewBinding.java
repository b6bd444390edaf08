/*
 * Connects PersonalInformationFragment to its layout: the constructor looks up the twelve views by
 * id and assigns them to the fragment's fields, and reads the photo-hint and login strings from
 * resources. unbind() clears the twelve view fields and the stored target so the fragment no
 * longer holds those views. It can be bound and unbound once per instance: a second unbind throws.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); used as the marker for whether bindings are
     * still active.
     */
    private PersonalInformationFragment target;

    @UiThread
    public PersonalInformationFragment_ViewBinding(PersonalInformationFragment target, View source) {
        this.target = target;

        Context context = source.getContext();
        Resources res = context.getResources();

        // Each lookup is required: a missing id or a view of the wrong type throws at bind time,
        // and the quoted name labels the field in that error.
        target.mImagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'mImagePhoto'", YDUserAvatarImageView.class);
        target.mPhotoHint = Utils.findRequiredViewAsType(source, R.id.photo_hint, "field 'mPhotoHint'", TextView.class);
        target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRlPhoto'", RelativeLayout.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mRlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mRlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'mRlGender'", RelativeLayout.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mRlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
        target.mRlIntroduction = Utils.findRequiredViewAsType(source, R.id.rl_introduction, "field 'mRlIntroduction'", RelativeLayout.class);
        target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mBtnLogout'", Button.class);

        // Strings are plain values, so unbind() leaves them in place.
        target.mPhotoString = res.getString(R.string.setting_photo_hint);
        target.mLoginString = res.getString(R.string.btn_login);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInformationFragment target = this.target;
        // Unbinding twice is treated as an error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself drops its reference to the fragment.
        this.target = null;

        target.mImagePhoto = null;
        target.mPhotoHint = null;
        target.mRlPhoto = null;
        target.mTvNickName = null;
        target.mRlNickname = null;
        target.mTvGender = null;
        target.mRlGender = null;
        target.mTvCity = null;
        target.mRlCity = null;
        target.mTvIntroduction = null;
        target.mRlIntroduction = null;
        target.mBtnLogout = null;
    }
}
