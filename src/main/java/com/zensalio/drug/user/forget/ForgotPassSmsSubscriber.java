/*
 * Handles a server reply whose error code reports the outcome of sending a code by SMS or mailbox.
 * The errCode becomes an eErrCode constant by the same 901 offset used by the other result
 * subscribers. YD_PHONE_SMS_SEND_SUCCESS shows a toast, opens YDForgotPassVerficode with the
 * captured account and finishes this activity. The mailbox, SMS-failure and daily-limit cases only
 * show a message, and every other code is ignored.
 */
package com.zensalio.drug.user.forget;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class ForgotPassSmsSubscriber extends SimpleSubscriber {
  final YDForgotPassActivity activity;

  /**
   * Passed to YDForgotPassVerficode.start, so the next screen receives the same account string.
   */
  final String account;

  ForgotPassSmsSubscriber(YDForgotPassActivity forgotPassActivity, String string) {
    super();
    activity = forgotPassActivity;
    account = string;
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
            // Example: code 905 gives index 4.
            Constants.eErrCode ret = Constants.eErrCode.values()[tpmRet];
            switch (ret) {
                case YD_PHONE_SMS_SEND_SUCCESS:
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.fogot_pwd_verif_send_sucess);
                    // The next screen is started before this activity is finished, and both happen
                    // only in the SMS success case.
                    YDForgotPassVerficode.start(activity.activity, account);
                    activity.activity.finish();
                    break;
                case YD_MAILBOX_SEND_VERIFICATCODE_SUCCESS:
                    // 邮箱找回密码
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.fogot_pwd_vertify_sucess);
                    break;
                case YD_PHONE_SMS_SEND_FAIL:
                    AppToast.INSTANCE.showLoginMessage(activity.activity, "短信发送异常，请重新发送");
                    break;
                case YD_VERFICODE_LIMIT:
                    // showLoginMessage takes text here, so UiThreadUtils.getString turns the
                    // resource id into a String first.
                    AppToast.INSTANCE.showLoginMessage(activity.activity, UiThreadUtils.getString(R.string.today_limit));
                    break;
                default:
                    break;
            }
        }
    }
}
