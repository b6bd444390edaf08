/*
 * Handles the server reply to a password change on YDforgotPassResetPass by mapping errCode,
 * offset by 901, to an eErrCode constant. Only two constants act. YD_USER_MODIFY_PWD_SUCCESS opens
 * the login screen and finishes this one. YD_USER_SET_PWD_SUCCESS fills the screen's user with
 * phoneNumber and the captured password, then logs in, and ResetPassLoginSubscriber handles the
 * returned UserModel.
 */
package com.zensalio.drug.user.forget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.user.login.YDUserLoginActivity;
import com.zensalio.drug.util.Utility;

import app.user.UserRequests;

class ResetPassResultSubscriber extends SimpleSubscriber {
  final YDforgotPassResetPass pass;

  /**
   * The new password, copied into pass.user only in the set-password case.
   */
  final String password;

  ResetPassResultSubscriber(YDforgotPassResetPass resetPass, String string) {
    super();
    pass = resetPass;
    password = string;
  }

  @Override
  public void onNext(Object value) {
    handleResult((ParseJson) value);
  }

  public void handleResult(ParseJson<String> result) {
        Integer errorCode = Utility.parseIntOrDefault(result.errCode);
        // A code of -1, or one outside eErrCode, is ignored and nothing happens.
        if (errorCode < 901 || errorCode - 901 >= Constants.eErrCode.values().length) {
        } else {
            // server codes start at 901, matching the enum's ordinal order
            Integer tpmRet = errorCode - 901;
            // Example: code 903 gives index 2, the third constant.
            Constants.eErrCode ret = Constants.eErrCode.values()[tpmRet];
            switch (ret) {
                case YD_USER_MODIFY_PWD_SUCCESS:
                    YDUserLoginActivity.actionStartNomal(pass.activity);
                    pass.finish();
                    break;
                case YD_USER_SET_PWD_SUCCESS:
                    // The user must hold the new credentials before loginUser runs, because
                    // ResetPassLoginSubscriber later saves those same fields.
                    pass.user.userName = pass.phoneNumber;
                    pass.user.passWord = password;
                    pass.addSubscription(UserRequests.loginUser(pass.activity, pass.user)
                            .subscribe(new ResetPassLoginSubscriber(ResetPassResultSubscriber.this, pass.activity, new SimpleSubscriber.Builder().setErrorResId(R.string.login_email_wrong).build())));
                    break;
                default:
                    break;
            }
        }
    }
}
