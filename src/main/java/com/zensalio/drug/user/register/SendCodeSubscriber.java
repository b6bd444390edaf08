/*
 * Turns the server's reply to a send-code request into feedback on screen. The reply's errCode
 * string is parsed to an int and, from 901 up, used as an index into Constants.eErrCode counted
 * from 901. Success shows a toast and starts the countdown, while failure and the daily limit show
 * toasts. Two phone-state codes trigger another send through activity.resendCode with a fixed
 * role, and that reply comes back through a new instance of this class.
 */
package com.zensalio.drug.user.register;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class SendCodeSubscriber extends SimpleSubscriber<ParseJson<String>> {
  final YDUserRegisterVerficodeActivity activity;

  SendCodeSubscriber(YDUserRegisterVerficodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(final ParseJson<String> resultJson) {
    handleSendResult(resultJson);
  }
  /**
   * Only non-empty error codes are handled. An errInt of -1, a code outside eErrCode and
   * codes without a case show nothing.
   */
  public void handleSendResult(ParseJson<String> resultJson) {
    String errCode = resultJson.errCode;
    if (!TextUtils.isEmpty(errCode)) {
      Integer errInt = Utility.parseIntOrDefault(errCode);
      // With N constants, codes 901 to 900+N are accepted: 901 selects values()[0], and 901+N
      // fails the bound and is ignored.
      if (errInt >= 901 && errInt - 901 < Constants.eErrCode.values().length) {
        Constants.eErrCode eErrCode = Constants.eErrCode.values()[errInt - 901];
        switch (eErrCode) {
          case YD_PHONE_SMS_SEND_SUCCESS:
            AppToast.INSTANCE
                .showLoginMessage(activity.mActivity,
                    UiThreadUtils.getString(R.string.person_vertify_note_sure));
            // Keeps a countdown already started by the startup timer from being restarted.
            if (!activity.mBtnTimebuttonVerficode.isCounting()) {
              activity.mBtnTimebuttonVerficode.start();
            }
            break;
          case YD_PHONE_SMS_SEND_FAIL:
            AppToast.INSTANCE
                .showLoginMessage(activity.mActivity, UiThreadUtils.getString(R.string.person_vertify_note_fail));
            break;
          case YD_PHONE_NUM_EXIST:
            // "8" is the role string the activity uses for LOGIN.
            activity.resendCode("8");
            break;
          case YD_PHONE_NUM_NULL:
          case YD_QUICK_PHONE_NOT_REGIDT:
            // "3" is the role string the activity uses for any non-LOGIN action.
            activity.resendCode("3");
            break;
          case YD_VERFICODE_LIMIT:
            AppToast.INSTANCE.showLoginMessage(activity.mActivity,
                UiThreadUtils.getString(R.string.today_limit));
            break;
        }
      }
    }
  }
}
