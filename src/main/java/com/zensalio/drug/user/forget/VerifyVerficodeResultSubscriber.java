/*
 * Handles the server's verdict on a submitted verification code, mapping errCode to
 * Constants.eErrCode the same way as the send handler: errCode minus 901 is the ordinal, and
 * out-of-range values are ignored. A correct code opens the password-reset screen for the captured
 * phone and finishes this page; a wrong code shows an error toast; all other results stay silent.
 */
package com.zensalio.drug.user.forget;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class VerifyVerficodeResultSubscriber extends SimpleSubscriber<ParseJson<String>> {
    final YDForgotPassVerficode page;
    final String phone;

    VerifyVerficodeResultSubscriber(YDForgotPassVerficode page, String phone) {
        this.page = page;
        this.phone = phone;
    }

    @Override
    public void onNext(ParseJson<String> stringParseJson) {
        handleVerifyResult(stringParseJson);
    }

    public void handleVerifyResult(ParseJson<String> parseJson) {
        Integer errorCode = Utility.parseIntOrDefault(parseJson.errCode);
        if (errorCode >= 901 && errorCode - 901 < Constants.eErrCode.values().length) {
            int code = errorCode - 901;
            Constants.eErrCode value = Constants.eErrCode.values()[code];

            switch (value) {
                case YD_VERIFICATCODE_OK:
                    YDforgotPassResetPass.start(page.activity, phone);
                    // Finishing after starting the reset screen removes this page from the back
                    // stack, so Back from the reset screen does not land here.
                    page.finish();
                    break;
                case YD_VERIFICATCODE_INPUT_ERR:
                    AppToast.INSTANCE.showMessage(page.activity, R.string.forgot_pwd_tishi_code_error);
                    break;
                default:
                    break;
            }
        }
    }
}
