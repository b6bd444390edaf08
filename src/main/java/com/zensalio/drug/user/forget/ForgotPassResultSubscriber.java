/*
 * Handles a server reply on the forgot-password activity by parsing its errCode string and mapping
 * it, by offset, to a Constants.eErrCode constant. That constant picks the next action.
 * YD_USER_EXIST_PASS moves on by calling requestVerificationCode with the string captured at
 * construction. Three other constants each show a toast from a string resource. Every other code,
 * including codes that do not parse, does nothing.
 */
package com.zensalio.drug.user.forget;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class ForgotPassResultSubscriber extends SimpleSubscriber {
  final YDForgotPassActivity activity;

  /**
   * Caller-supplied string, handed unchanged to requestVerificationCode in the YD_USER_EXIST_PASS
   * case.
   */
  final String password;

  ForgotPassResultSubscriber(YDForgotPassActivity forgotPassActivity, String string) {
    super();
    activity = forgotPassActivity;
    password = string;
  }

  @Override
  public void onNext(Object value) {
    handleResult((ParseJson) value);
  }

  public void handleResult(ParseJson<String> result) {
        Integer errorCode = Utility.parseIntOrDefault(result.errCode);
        // A code of -1, or one outside eErrCode, is ignored.
        if (errorCode < 901 || errorCode - 901 >= Constants.eErrCode.values().length) {
        } else {
            // server codes start at 901, matching the enum's ordinal order
            Integer tpmRet = errorCode - 901;
            // Example: code 901 gives index 0, the first constant.
            Constants.eErrCode ret = Constants.eErrCode.values()[tpmRet];
            // Only four constants act here; any other code in range falls to default and does
            // nothing.
            switch (ret) {
                case YD_USER_EXIST_PASS:
                    activity.requestVerificationCode(password);
                    break;
                case YD_USER_NOT_EXIST:
                    // activity.activity is the Context passed to the toast; each message comes
                    // from a string resource.
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.fogot_pwd_tishi_no_find_user);
                    break;
                case YD_USER_OLD_PWD_ERR:
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.forgot_pwd_tishi_nopwd);
                    break;
                case YD_USER_FIND_PWD_NULL:
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.fogot_pwd_font_pwd_null);
                    break;
                default:
                    break;
            }
        }
    }
}
