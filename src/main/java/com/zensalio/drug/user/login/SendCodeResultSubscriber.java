/*
 * Reacts to the server reply after a verification SMS is requested from YDThirdVerifyCodeActivity.
 * The errCode string is parsed and mapped onto an eErrCode constant. Each of four outcomes shows
 * its own toast, and only the success case also starts the countdown button. Codes outside the
 * table, or mapped to any other constant, do nothing.
 */
package com.zensalio.drug.user.login;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class SendCodeResultSubscriber extends SimpleSubscriber<ParseJson<String>> {

    final YDThirdVerifyCodeActivity activity;

    SendCodeResultSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ParseJson<String> data) {
        handleSendCodeResult(data);
    }

    public void handleSendCodeResult(ParseJson<String> data) {
        int code = Utility.parseIntOrDefault(data.errCode);
        // -1 marks an error code that could not be parsed; codes outside eErrCode are skipped too
        if (code < 901 || code - 901 >= Constants.eErrCode.values().length) {
            return;
        }
        // error codes start at 901, matching the order of eErrCode
        switch (Constants.eErrCode.values()[code - 901]) {
            case YD_PHONE_SMS_SEND_FAIL:
                AppToast.INSTANCE.showMessage(activity.activity, R.string.person_vertify_note_fail);
                break;
            case YD_PHONE_SMS_SEND_SUCCESS:
                AppToast.INSTANCE.showMessage(activity.activity, R.string.person_vertify_note_sure);
                // The isCounting check keeps a second success reply from restarting a countdown
                // that is already running.
                if (!activity.mBtnTimebuttonVerficode.isCounting()) {
                    activity.mBtnTimebuttonVerficode.start();
                }
                break;
            case YD_PHONE_NUM_EXIST:
                AppToast.INSTANCE.showMessage(activity.activity, R.string.bind_phone_exist);
                break;
            case YD_VERFICODE_LIMIT:
                // Unlike the other cases, this one uses showLoginMessage with a string fetched
                // through UiThreadUtils instead of passing a resource id.
                AppToast.INSTANCE.showLoginMessage(activity.activity, UiThreadUtils.getString(R.string.today_limit));
                break;
            default:
                break;
        }
    }
}
