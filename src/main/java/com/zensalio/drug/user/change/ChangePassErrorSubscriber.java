/*
 * Handles a change-password response by mapping its numeric error code onto Constants.eErrCode. An
 * old-password error shows a toast. Either success code stores the encoded new password, shows a
 * success toast, marks the activity and posts DefaultCodedEvent, then schedules the screen to
 * finish. Codes outside the enum's range, and enum cases without a branch, do nothing.
 */
package com.zensalio.drug.user.change;

import com.android.common.util.PasswordEncoder;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;

import app.user.UserPreferences;

import org.greenrobot.eventbus.EventBus;

class ChangePassErrorSubscriber extends SimpleSubscriber {

  final YDUserChangePassActivity activity;

  final String password;

  ChangePassErrorSubscriber(YDUserChangePassActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override
  public void onNext(Object data) {
    handleErrorCode((ParseJson) data);
  }

  public void handleErrorCode(ParseJson<String> result) {
    Integer err = Utility.parseIntOrDefault(result.errCode);
    // Both checks are needed so the index stays inside values(): for errCode "903", 903 passes the
    // first test and becomes index 2, which is used only if the enum has at least three constants.
    if (err >= 901 && err - 901 < Constants.eErrCode.values().length) {
      // server error codes start at 901, the first enum constant
      err = err - 901;
      Constants.eErrCode code = Constants.eErrCode.values()[err];
      switch (code) {
        case YD_USER_OLD_PWD_ERR: {
          AppToast.INSTANCE.showLoginMessage(activity.activity,
              UiThreadUtils.getString(R.string.chpwd_oldpwd_false));
          break;
        }
        case YD_USER_SET_PWD_SUCCESS:
        case YD_USER_MODIFY_PWD_SUCCESS: {
          // The password comes from the constructor and is stored encoded, never as typed.
          UserPreferences.savePassword(activity.activity, PasswordEncoder.encode(password));
          AppToast.INSTANCE.showLoginMessage(activity.activity,
              UiThreadUtils.getString(R.string.chpwd_pwd_sucess));
          activity.markPasswordSet();
          // Subscribers to DefaultCodedEvent react here, for example
          // YDUserChangePhotoActivity.onEvent reloads the avatar.
          EventBus.getDefault().post(new DefaultCodedEvent());
          KeyboardHelper.scheduleFinish(activity.activity);
          break;
        }
      }
    }
  }
}
