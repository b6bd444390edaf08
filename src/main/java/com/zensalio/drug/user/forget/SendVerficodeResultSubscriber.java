/*
 * Handles the server's reply to a forgot-password request to send a verification code. The reply's
 * errCode is parsed to an int, offset by 901 and used as an index into Constants.eErrCode, so the
 * enum's declaration order must match the server's numbering. Success replies show a toast and
 * start the countdown unless it is already running; limit and SMS-failure replies show a
 * login-style message.
 */
package com.zensalio.drug.user.forget;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class SendVerficodeResultSubscriber extends SimpleSubscriber<ParseJson<String>> {
    final YDForgotPassVerficode page;

    SendVerficodeResultSubscriber(YDForgotPassVerficode page) {
        this.page = page;
    }

    @Override
    public void onNext(ParseJson<String> stringParseJson) {
        handleSendResult(stringParseJson);
    }

    public void handleSendResult(ParseJson<String> parseJson) {
        Integer errorCode = Utility.parseIntOrDefault(parseJson.errCode);
        // The range check keeps the index valid: errCode 903 gives index 2, while 900, or any
        // value at or beyond 901 plus the enum size, is skipped and the user sees nothing.
        if (errorCode >= 901 && errorCode - 901 < Constants.eErrCode.values().length) {
            int code = errorCode - 901;
            Constants.eErrCode value = Constants.eErrCode.values()[code];
            switch (value) {
                case YD_PHONE_SMS_SEND_SUCCESS:
                    AppToast.INSTANCE.showMessage(page.activity, R.string.fogot_pwd_verif_send_sucess);
                    if (!page.mBtnYanzhengma.isCounting())
                        page.mBtnYanzhengma.start();
                    break;
                case YD_MAILBOX_SEND_VERIFICATCODE_SUCCESS:
                    AppToast.INSTANCE.showMessage(page.activity, R.string.fogot_pwd_vertify_sucess);
                    if (!page.mBtnYanzhengma.isCounting())
                        page.mBtnYanzhengma.start();
                    break;
                case YD_VERFICODE_LIMIT:
                    AppToast.INSTANCE.showLoginMessage(page.activity, UiThreadUtils.getString(R.string.today_limit));
                    break;
                case YD_PHONE_SMS_SEND_FAIL:
                    AppToast.INSTANCE.showLoginMessage(page.activity, "短信发送异常，请重新发送");
                    break;
                default:
                    break;
            }
        }
    }
}
