/*
 * Handles the server's reply to an email binding request on the change-email screen. onNext casts
 * the result to ParseJson<String>, throwing ClassCastException on any other type, and passes it to
 * handleBindResult. handleBindResult maps errCode onto an eErrCode constant. A wrong verification
 * code or a failed bind shows a toast. A successful bind writes the email captured at construction
 * into the activity's user, saves that user through UserManager, shows a toast and schedules the
 * activity to finish. Constants not named in the switch have no effect.
 */
package com.zensalio.drug.user.change;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;

class EmailBindResultSubscriber extends SimpleSubscriber {
  final YDUserChangeEmailActivity activity;

  /**
   * The address that was submitted; only the success branch reads it.
   */
  final String email;

  EmailBindResultSubscriber(YDUserChangeEmailActivity activity, String email) {

    this.activity = activity;
    this.email = email;
  }

  @Override
  public void onNext(Object result) {
    handleBindResult((ParseJson<String>) result);
  }

  public void handleBindResult(ParseJson<String> json) {
    Integer errorcode = Utility.parseIntOrDefault(json.errCode);
    // A result of -1, or one outside eErrCode, skips all handling, so no message is shown.
    if (errorcode >= 901 && errorcode - 901 < Constants.eErrCode.values().length) {
      // error code 901 maps to the first eErrCode constant
      Integer result = errorcode - 901;
      // Example: errCode "902" gives index 1, the second constant, provided eErrCode has at least
      // two constants.
      Constants.eErrCode errCode = Constants.eErrCode.values()[result];
      switch (errCode) {
        case YD_VERIFICATCODE_INPUT_ERR:
          AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.forgot_pwd_tishi_code_error));
          break;

        case YD_MAILBOX_BIND_ERR:
          AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.email_bind_bust));
          break;

        case YD_MAILBOX_BIND_SUCCESS:

          // The mail field is set before updateUser, so the saved user carries the new address.
          activity.user.user.mail = email;
          UserManager.getInstance().updateUser(activity.self, activity.user);
          AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.email_bind_sucess));
          KeyboardHelper.scheduleFinish(activity.self);
          break;

      }
    }
  }
}
