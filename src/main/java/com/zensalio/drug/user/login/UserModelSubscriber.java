/*
 * An Rx subscriber that passes each returned UserModel, together with the activity's current
 * loginInfo, to onThirdLoginResult. loginInfo is read when the model arrives, not when the
 * subscriber is built.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;

class UserModelSubscriber extends SimpleSubscriber<UserModel> {
  final YDUserLoginActivity activity;

  UserModelSubscriber(YDUserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(UserModel userModel) {
    applyUserModel(userModel);
  }

  public void applyUserModel(UserModel model) {
    activity.onThirdLoginResult(activity.loginInfo, model);
  }
}
