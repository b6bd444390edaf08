/*
 * Turns the server's reply to an SMS-code request into feedback on the verify-phone activity. The
 * reply's error code is mapped onto Constants.eErrCode. Success moves on to the code-entry screen
 * and hides the keyboard, while a send failure, an already-bound number and the daily limit each
 * show a toast; other codes are ignored.
 */
package com.zensalio.drug.user.login;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;

class SmsSendResultSubscriber extends SimpleSubscriber<ParseJson<String>> {
  final YDThirdVerifyPhoneActivity activity;
  /**
   * This is the number the code was sent to; on success it is forwarded to the code-entry screen.
   */
  final String phone;

  SmsSendResultSubscriber(YDThirdVerifyPhoneActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override public void onNext(ParseJson<String> parseJson) {
    handleSmsResult(parseJson);
  }

  public void handleSmsResult(ParseJson<String> subscriber) {
    final Integer errCodeInt = Utility.parseIntOrDefault(subscriber.errCode);
    // A parsed code of -1, or one outside eErrCode, is skipped, and no message is shown.
    if (errCodeInt >= 901 && errCodeInt - 901 < Constants.eErrCode.values().length) {
      // 错误码从 901 起按枚举顺序排列
      Constants.eErrCode eErrCode = Constants.eErrCode.values()[errCodeInt - 901];

      // Codes map to constants by offset from 901: "901" gives values()[0] and "902" gives
      // values()[1].
      switch (eErrCode) {
        // The activity's userModel, loginInfo and requestCode are passed on unchanged, together
        // with the phone, to the next screen.
        case YD_PHONE_SMS_SEND_SUCCESS:
          // 成功。
          AppToast.INSTANCE.showMessage(activity.activity, R.string.person_vertify_note_sure);
          // 跳转到短信验证界面。
          YDThirdVerifyCodeActivity.start(activity.activity, activity.userModel, activity.loginInfo, phone,
                  activity.requestCode);
          // 关闭键盘。
          KeyboardHelper.hideKeyboard(activity.activity);
          break;
        case YD_PHONE_SMS_SEND_FAIL:
          AppToast.INSTANCE.showMessage(activity.activity, R.string.person_vertify_note_fail);
          break;
        case YD_PHONE_NUM_EXIST:
          AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_phone_exist);
          break;
        // Unlike the other cases, this one uses showLoginMessage and passes a string already
        // resolved through UiThreadUtils instead of a resource id.
        case YD_VERFICODE_LIMIT:
          AppToast.INSTANCE.showLoginMessage(activity.activity,
                  UiThreadUtils.getString(R.string.today_limit));
          break;
        default:
      }
    }
  }
}
