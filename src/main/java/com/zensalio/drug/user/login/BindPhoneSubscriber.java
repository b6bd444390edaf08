/*
 * Handles the server reply to a phone check during third-party binding by mapping its errCode onto
 * an eErrCode constant. When the phone has no account, the activity binds at once. When it already
 * has one, an AlertDialog built on the activity's activity field asks first, and its continue
 * button leads to the same bind call. Any other code, or one out of range, does nothing.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class BindPhoneSubscriber extends SimpleSubscriber<ParseJson<String>> {
    final YDThirdVerifyCodeActivity activity;

    final String phone;

    BindPhoneSubscriber(YDThirdVerifyCodeActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onNext(ParseJson<String> data) {
        handleBindPhoneResult(data);
    }

    public void handleBindPhoneResult(ParseJson<String> data) {
        boolean flag = false;
        int code = Utility.parseIntOrDefault(data.errCode);
        // Codes below 901 or past the last eErrCode index return early; for example, errCode "902"
        // gives index 1 and passes only when eErrCode has at least two constants.
        if (code < 901 || code - 901 >= Constants.eErrCode.values().length) {
            return;
        }
        // Codes map to eErrCode by the 901 offset; out-of-range values are skipped above.
        switch (Constants.eErrCode.values()[code - 901]) {
            case YD_USER_NOT_EXIST:
                activity.bindThirdPartyAccount(phone);
                break;
            // Existing account: BindContinueClickListener binds anyway with the same phone, while
            // the change-phone button only dismisses so the user can enter another number.
            case YD_USER_EXIST:
                (new android.support.v7.app.AlertDialog.Builder(activity.activity)).setMessage(R.string.phone_is_used_bind).setPositiveButton(R.string.bind_continue, BindContinueClickListener.create(this, phone)).setNegativeButton(R.string.change_bind_phone, BindCancelClickListener.getInstance()).create().show();
                break;
            default:
                break;
        }
    }
}
