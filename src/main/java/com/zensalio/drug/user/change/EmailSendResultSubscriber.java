/*
 * Handles the server's reply to a request for an email verification code. onNext casts the result
 * to ParseJson<String> and passes it to handleSendResult, which maps errCode onto an eErrCode
 * constant. YD_USER_FIND_PWD_NULL shows a fixed literal message. A successful send shows a toast
 * and starts the activity's countdown button. YD_MAILBOX_EXIST shows the email_by_occupy string.
 */
package com.zensalio.drug.user.change;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class EmailSendResultSubscriber extends SimpleSubscriber {
  final YDUserChangeEmailActivity activity;

  EmailSendResultSubscriber(YDUserChangeEmailActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onNext(Object result) {
    handleSendResult((ParseJson<String>) result);
  }

  /**
   * The send result is read as an eErrCode counted from 901, and a result of -1, or one outside
   * eErrCode, shows nothing.
   */
  public void handleSendResult(ParseJson<String> json) {
    Integer errorcode = Utility.parseIntOrDefault(json.errCode);
    if (errorcode >= 901 && errorcode - 901 < Constants.eErrCode.values().length) {
      // error code 901 maps to the first eErrCode constant
      Integer result = errorcode - 901;
      // Example: errCode "903" passes the check when eErrCode has at least three constants, and it
      // selects values()[2].
      Constants.eErrCode errCode = Constants.eErrCode.values()[result];

      switch (errCode) {
        case YD_USER_FIND_PWD_NULL:
          AppToast.INSTANCE.showLoginMessage(activity.self, "发送失败");
          break;

        case YD_MAILBOX_SEND_VERIFICATCODE_SUCCESS:

          AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.fogot_pwd_vertify_sucess));
          // start() is called only in this branch, so a failed or rejected send leaves the
          // countdown button as it was.
          activity.mBtnTimebuttonVerficode.start();
          break;
        case YD_MAILBOX_EXIST:
          AppToast.INSTANCE.showLoginMessage(activity.self, UiThreadUtils.getString(R.string.email_by_occupy));
          break;

      }
    }
  }
}
