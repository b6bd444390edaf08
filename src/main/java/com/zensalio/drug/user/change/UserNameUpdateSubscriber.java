/*
 * Handles the outcome of a name or nickname update. Each value from onNext is saved through
 * UserManager as received, and completion finishes the activity. Server result codes arrive in
 * onError as an ErrorcodeException, whose message is parsed into an eErrCode. A logout code opens
 * the other-device login dialog. An existing user or a repeated alias shows a message. The two
 * success codes write the nickname captured at construction into the model's alias or name and
 * save it. Other exceptions get only the base class handling.
 */
package com.zensalio.drug.user.change;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.Utility;

class UserNameUpdateSubscriber extends SimpleSubscriber {
  final YDChangeUserNameActivity activity;

  /**
   * The user model that a success code changes in place before saving it.
   */
  final UserModel model;

  final String nickname;

  UserNameUpdateSubscriber(YDChangeUserNameActivity activity, UserModel model, String nickname) {

    this.activity = activity;
    this.model = model;
    this.nickname = nickname;
  }

  @Override
  public void onNext(Object user) {
    storeUser((UserModel) user);
  }

  @Override
  public void onCompleted() {
    // The base class handling runs first, then the screen closes; under the Rx contract a stream
    // that ends with onError never reaches this.
    super.onCompleted();
    activity.self.finish();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if (e instanceof ErrorcodeException) {
      // -1, or a code outside eErrCode, skips all handling.
      Integer errorcode = Utility.parseIntOrDefault(e.getMessage());
      if (errorcode >= 901 && errorcode - 901 < Constants.eErrCode.values().length) {
        // error code 901 maps to the first eErrCode constant
        Integer errindex = errorcode - 901;
        // Example: a message of "905" gives index 4, the fifth constant, provided eErrCode has at
        // least five constants.
        Constants.eErrCode errCode = Constants.eErrCode.values()[errindex];
        switch (errCode) {
          case YD_USER_LOGOUT:
            UserManager.getInstance().otherDeviceLoginDialog(activity.self);
            break;
          case YD_USER_EXIST:
            AppToast.INSTANCE.showConfirmDialog(activity.self, R.string.errorMsg_UserAccount_already_exsit, R.string.null_text, null);
            break;
          case YD_USER_MODIFY_NICKNAME_SUCCESS:
            // The alias is set before updateUser, so the saved model holds the new nickname; the
            // name branch below follows the same order.
            model.user.alias = nickname;
            UserManager.getInstance().updateUser(activity.self, model);
            AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.alias_change_success));
            break;
          case YD_USER_MODIFY_NAME_SUCCESS:
            model.user.name = nickname;
            UserManager.getInstance().updateUser(activity.self, model);
            AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.activity_changeusername_success));
            break;
          case YD_USER_IS_REPEAT:
            AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.alias_is_repeat));
            break;
        }
      }
    }
  }

  /**
   * Saves the model exactly as emitted; it does not touch the model or nickname given to the
   * constructor.
   */
  public void storeUser(UserModel model) {
    UserManager.getInstance().updateUser(activity.self, model);
  }
}
