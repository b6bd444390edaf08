/*
 * Handles the server's reply to a phone-bind check for the verify-phone activity. The reply's
 * error code is mapped onto Constants.eErrCode. An existing user gets a confirm dialog whose
 * continue button submits the phone through BindConfirmListener, while a missing user has the
 * phone submitted at once; other codes do nothing.
 */
package com.zensalio.drug.user.login;

import android.support.v7.app.AlertDialog;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class PhoneBindResultSubscriber extends SimpleSubscriber<ParseJson<String>> {
  final YDThirdVerifyPhoneActivity activity;
  /**
   * This is the number being checked, kept so that both the dialog path and the direct path submit
   * the same value.
   */
  final String phone;

  PhoneBindResultSubscriber(YDThirdVerifyPhoneActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override public void onNext(ParseJson<String> parseJson) {
    handleBindResult(parseJson);
  }

  public void handleBindResult(ParseJson<String> subscriber) {
    final Integer errCodeInt = Utility.parseIntOrDefault(subscriber.errCode);
    // A parsed code of -1, or one outside eErrCode, is skipped, and nothing is shown.
    if (errCodeInt >= 901 && errCodeInt - 901 < Constants.eErrCode.values().length) {
      // 错误码从 901 起按枚举顺序排列
      Constants.eErrCode eErrCode = Constants.eErrCode.values()[errCodeInt - 901];

      // Codes map to constants by offset: "901" gives values()[0] and "903" gives values()[2].
      switch (eErrCode) {
        // The negative button only dismisses the dialog, which leaves the user on the screen to
        // enter a different number.
        case YD_USER_EXIST:
          new AlertDialog.Builder(activity.activity).setMessage(R.string.phone_is_used_bind)
              .setPositiveButton(R.string.bind_continue, BindConfirmListener.create(this, phone))
              .setNegativeButton(R.string.change_bind_phone, DismissDialogListener.instance())
              .create()
              .show();
          break;
        case YD_USER_NOT_EXIST:
          activity.submitVerifyCode(phone);
          break;
        default:
      }
    }
  }
}
