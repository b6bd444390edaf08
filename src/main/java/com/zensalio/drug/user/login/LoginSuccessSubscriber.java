package com.zensalio.drug.user.login;

import android.support.v7.app.AppCompatActivity;

import com.android.common.util.PasswordEncoder;
import com.bean.UserBean;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import app.user.UserPreferences;

class LoginSuccessSubscriber extends SimpleSubscriber<UserModel> {
  final YDUserLoginActivity activity;
  final UserBean bean;

  LoginSuccessSubscriber(YDUserLoginActivity activity, AppCompatActivity context, Data data,
      UserBean bean) {
    // context and data are passed on to SimpleSubscriber.
    super(context, data);
    this.activity = activity;
    this.bean = bean;
  }

  @Override public void onNext(UserModel userModel) {
    onLoginSuccess(userModel);
  }

  /**
   * Saves the bean given at construction, its password as the digest that login sends, not the
   * returned model. The save happens before the activity's success handling runs.
   */
  public void onLoginSuccess(UserModel un) {
    UserPreferences.saveUser(activity.activity, new UserBean(bean.userName, PasswordEncoder.encode(bean.passWord)));

    activity.onLoginSuccess(un);
  }
}
