/*
 * Finishes the login that ResetPassResultSubscriber starts after a new password is set. When a
 * UserModel arrives, it saves the user name and encoded password, records the login through
 * UserManager and opens MainActivity. It reaches the screen and its credentials through the result
 * handler's pass field.
 */
package com.zensalio.drug.user.forget;

import android.support.v7.app.AppCompatActivity;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.PasswordEncoder;
import com.bean.UserBean;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.MainActivity;

import app.user.UserPreferences;

class ResetPassLoginSubscriber extends SimpleSubscriber {
  final ResetPassResultSubscriber resultHandler;

  ResetPassLoginSubscriber(ResetPassResultSubscriber subscriber, AppCompatActivity appCompatActivity, Data data) {
    // The activity and the Data go to SimpleSubscriber; the caller builds that Data with
    // R.string.login_email_wrong as its error resource.
    super(appCompatActivity, data);
    resultHandler = subscriber;
  }

  @Override
  public void onNext(Object value) {
    onLoginSuccess((UserModel) value);
  }

  public void onLoginSuccess(UserModel user) {
        // Saves pass.user, the credentials that were sent (the password as its digest), not the
        // returned UserModel.
        UserPreferences.saveUser(resultHandler.pass.activity, new UserBean(resultHandler.pass.user.userName,
                PasswordEncoder.encode(resultHandler.pass.user.passWord)));
        UserManager.getInstance().userLogin(resultHandler.pass.activity, user);
        ActivityLauncher.start(resultHandler.pass.activity, MainActivity.class);
    }
}
