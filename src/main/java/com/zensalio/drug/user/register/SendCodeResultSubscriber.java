/*
 * Interprets the reply to a verification code request. Its errCode is mapped onto a
 * Constants.eErrCode entry by subtracting 901. A success opens the code entry screen in login or
 * register mode. An existing or missing phone number sets a flag on the activity and requests
 * again with another code type, so the next success takes its mode from that flag.
 */
package com.zensalio.drug.user.register;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;

class SendCodeResultSubscriber extends SimpleSubscriber {
    final YDUserRegisterPhoneActivity activity;
    final String phone;

    SendCodeResultSubscriber(YDUserRegisterPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onNext(Object data) {
        handleSendCodeResult((ParseJson<String>) data);
    }

    public void handleSendCodeResult(ParseJson<String> parseJson) {

        // An empty user field skips all handling, so no toast or navigation happens.
        if (!TextUtils.isEmpty(parseJson.user)) {
            //接口请求返回数据
            Integer value = Utility.parseIntOrDefault(parseJson.errCode);
            // -1, or a code outside eErrCode, is treated as no usable code and skipped.
            if (value >= 901 && value - 901 < Constants.eErrCode.values().length) {
                // For errCode "901" the index is 0, the first eErrCode constant, so the order of
                // that enum's constants decides what each code means.
                switch (Constants.eErrCode.values()[(value - 901)]) {
                    case YD_PHONE_SMS_SEND_SUCCESS:
                        // "发送成功"
                        AppToast.INSTANCE.showLoginMessage(activity.activity, UiThreadUtils.getString(R.string.person_vertify_note_sure));
                        // 快速登录
                        if (activity.quickLogin) {
                            // In quick login, codeSending, set by an earlier not-found reply,
                            // switches the code screen to REGISTER; otherwise it opens in LOGIN.
                            YDUserRegisterVerficodeActivity.ACTION action = activity.codeSending ? YDUserRegisterVerficodeActivity.ACTION.REGISTER : YDUserRegisterVerficodeActivity.ACTION.LOGIN;
                            YDUserRegisterVerficodeActivity.start(activity.activity, true, action, phone);
                            KeyboardHelper.hideKeyboard(activity.activity);
                            break;
                        }
                        // Outside quick login the default is REGISTER; registerPending, set when
                        // the number already exists, switches it to LOGIN.
                        YDUserRegisterVerficodeActivity.ACTION action = activity.registerPending ? YDUserRegisterVerficodeActivity.ACTION.LOGIN : YDUserRegisterVerficodeActivity.ACTION.REGISTER;
                        YDUserRegisterVerficodeActivity.start(activity.activity, false, action, phone);
                        KeyboardHelper.hideKeyboard(activity.activity);
                        break;
                    case YD_PHONE_SMS_SEND_FAIL:
                        // 验证码发送失败
                        AppToast.INSTANCE.showLoginMessage(activity.activity, UiThreadUtils.getString(R.string.person_vertify_note_fail));
                        break;
                    case YD_PHONE_NUM_EXIST:
                        // 手机号已经存在
                        activity.registerPending = true;
                        // Requests again with type "8" after registerPending is set, so a later
                        // success outside quick login opens the code screen in login mode.
                        activity.sendVerifyCode("8");
                        break;
                    case YD_PHONE_NUM_NULL:
                    case YD_QUICK_PHONE_NOT_REGIDT:
                        // 手机号不存在，发送注册验证码
                        activity.codeSending = true;
                        // Both not-found cases request again with type "3" after codeSending is
                        // set, and the quick login branch reads that flag on the next success.
                        activity.sendVerifyCode("3");
                        break;
                    case YD_VERFICODE_LIMIT:
                        // 请求验证码已达上限
                        AppToast.INSTANCE.showLoginMessage(activity.activity, UiThreadUtils.getString(R.string.today_limit));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
