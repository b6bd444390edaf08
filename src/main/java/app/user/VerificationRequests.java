/*
 * Builds the verification-code requests. Three of the methods first check the phone number,
 * showing a toast when it is bad, and then the network; if either check fails they return an empty
 * observable that completes with no value. sendLoginVerification sends without these checks. Each
 * returned observable has schedulers applied and waits for the caller to subscribe. Phone
 * verification calls carry a signature that buildSignature derives from the phone.
 */
package app.user;

import android.text.TextUtils;

import com.android.common.util.StringUtils;
import com.android.common.util.HashUtils;
import com.android.customviews.alert.AppToast;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.ParseJson;
import com.zensalio.drug.R;
import com.zensalio.drug.user.login.LoginInfo;
import com.zensalio.drug.util.AppNetworkUtils;

import rx.Observable;

/**<p>
 * 发送验证码的请求
 * </p>
 */
public class VerificationRequests {

    public static Observable<ParseJson<String>> sendPhoneVerification(BaseActivity activity, String phone,
                                                                      String verificationCode) {
        Observable<ParseJson<String>> observable = Observable.empty();
        if (!isValidPhone(activity, phone) || !AppNetworkUtils.checkNetwork(activity)) {
            return observable;
        }

        // The two null arguments take the slots that sendLoginVerification fills with the login
        // type and password.
        observable = ZensalioService.INSTANCE.getZensalioApi().phoneVerification(phone, null, null, verificationCode, VerificationRequests.buildSignature(phone));
        observable = observable.compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer<ParseJson<String>>(activity));
        return observable;
    }

    public static boolean isValidPhone(BaseActivity activity, String phone) {
        // The empty check runs first, so isPhoneNumber never gets null or empty text.
        boolean valid = !TextUtils.isEmpty(phone) && StringUtils.isPhoneNumber(phone);
        if (!valid) {
            AppToast.INSTANCE.showMessage(activity, R.string.quick_login_pho_error);
        }
        return valid;
    }

    public static Observable<ParseJson<String>> sendMobileVerification(BaseActivity activity, String phone,
                                                                       String verificationCode, String pwd) {

        Observable<ParseJson<String>> observable = Observable.empty();
        // The short circuit skips the network check when the phone is invalid.
        if (!isValidPhone(activity, phone) || !AppNetworkUtils.checkNetwork(activity)) {
            return observable;
        }

        observable = ZensalioService.INSTANCE.getZensalioApi().mobiletoverification(phone, verificationCode, null, null, pwd);
        // The filter drops any response that VerifyResultMapper does not accept, so subscribers
        // see only a successful code check; the progress step comes after it.
        observable = observable.compose(ApiTransformers.applySchedulers())
                .filter(VerifyResultMapper.create(activity))
                .compose(new ProgressTransformer<ParseJson<String>>(activity));
        return observable;
    }

    /** 检测输入的手机是否已经注册 */
    public static Observable<ParseJson<String>> checkUserExists(BaseActivity activity, String phone) {
        Observable<ParseJson<String>> observable = Observable.empty();
        if (!isValidPhone(activity, phone) || !AppNetworkUtils.checkNetwork(activity)) {
            return observable;
        }

        observable = ZensalioService.INSTANCE.getZensalioApi().userWhetherExists(phone, null);
        // No progress indicator is attached to this check.
        observable = observable.compose(ApiTransformers.applySchedulers());
        return observable;
    }

    public static Observable<ParseJson<String>> sendLoginVerification(BaseActivity activity, String phone,
                                                                      String verificationCode, LoginInfo info, String pwd) {
        Observable<ParseJson<String>> observable;
        // info must be non-null; its loginType is sent as text, so -1 becomes "-1".
        observable = ZensalioService.INSTANCE.getZensalioApi().phoneVerification(phone, String.valueOf(info.loginType), pwd, verificationCode, VerificationRequests.buildSignature(phone));
        observable = observable.compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer<ParseJson<String>>(activity));

        return observable;
    }

    /**
     * Takes the characters at even indices, appends a fixed suffix and hashes the result; phone
     * must be non-null. For "12345", indices 0, 2 and 4 give "135" before the suffix.
     */
    public static String buildSignature(String phone) {
        StringBuilder sb = new StringBuilder("");
        int mobilelenth = phone.length();
        for (int i = 0; i < mobilelenth; i++) {
            if (i % 2 == 0)
                sb.append(phone.charAt(i));
        }

        sb.append("121100");

        return HashUtils.hash(sb.toString());
    }
}
