package com.zensalio.drug.user.register;

import android.support.v7.app.AppCompatActivity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;

class UserModelSubscriber extends SimpleSubscriber {
    final YDUserRegisterVerficodeActivity activity;

    /**
     * appCompatActivity and loading go to SimpleSubscriber; activity is kept only to receive the loaded
     * user.
     */
    UserModelSubscriber(YDUserRegisterVerficodeActivity activity, AppCompatActivity appCompatActivity, Data loading) {
        super(appCompatActivity, loading);
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        onUserLoaded((UserModel) data);
    }

    /**
     * Hands the UserModel to onLoginSuccess on the verification activity.
     */
    public void onUserLoaded(UserModel u) {
        activity.onLoginSuccess(u);
    }
}
