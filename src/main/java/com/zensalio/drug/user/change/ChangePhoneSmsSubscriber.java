/*
 * Handles the response to an SMS code request. Responses with a null or empty user field are
 * ignored. Otherwise the numeric errCode is mapped onto Constants.eErrCode: a logout code opens
 * the other-device login dialog, a send-success code shows a toast and starts the timer button,
 * and a send-failure code shows a failure toast.
 */
package com.zensalio.drug.user.change;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.Utility;

class ChangePhoneSmsSubscriber extends SimpleSubscriber {

  final YDUserChangePhoneActivity activity;

  ChangePhoneSmsSubscriber(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object data) {
    handleSmsResult((ParseJson) data);
  }

  public void handleSmsResult(ParseJson<String> result) {
    if (!TextUtils.isEmpty(result.user)) {
      Integer err = Utility.parseIntOrDefault(result.errCode);
      // The index must stay inside values(): for errCode "902", the value becomes index 1, used
      // only if the enum has at least two constants; anything else does nothing.
      if (err >= 901 && err - 901 < Constants.eErrCode.values().length) {
        // server error codes start at 901, the first enum constant
        err = err - 901;
        Constants.eErrCode code = Constants.eErrCode.values()[err];
        switch (code) {
          case YD_USER_LOGOUT: {
            {
              UserManager.getInstance().otherDeviceLoginDialog(activity.activity);
            }
            break;
          }
          case YD_PHONE_SMS_SEND_SUCCESS: {
            AppToast.INSTANCE.showLoginMessage(activity.activity,
                UiThreadUtils.getString(R.string.person_vertify_note_sure));
            // The timer button is started only on the send-success code, never on failure or
            // logout.
            activity.mBtnTimebuttonVerficode.start();
            break;
          }
          case YD_PHONE_SMS_SEND_FAIL: {
            AppToast.INSTANCE.showLoginMessage(activity.activity,
                UiThreadUtils.getString(R.string.person_vertify_note_fail));
            break;
          }
        }
      }
    }
  }
}
