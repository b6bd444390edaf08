/*
 * Filter predicate for verification responses. It returns true only when the response names a user
 * and its error code maps to the success constant of Constants.eErrCode. It shows a message when
 * the code was entered wrongly, and every other or unreadable code yields false.
 */
package app.user;

import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.base.BaseActivity;
import com.zensalio.api.model.ParseJson;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

import rx.functions.Func1;

final class VerifyResultMapper implements Func1 {

    private final BaseActivity activity;

    private VerifyResultMapper(BaseActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(BaseActivity activity) {
        return new VerifyResultMapper(activity);
    }

    @Override
    public Object call(Object result) {
        // The raw Func1 receives an Object, so callers must pass a ParseJson<String> or the cast
        // throws.
        ParseJson<String> parseJson = (ParseJson<String>) result;

        if (TextUtils.isEmpty(parseJson.user)) {
            return false;
        }

        int i = Utility.parseIntOrDefault(parseJson.errCode);
        if (i == -1) {
            return false;
        }

        // server error codes start at 901 for the first enum constant
        Constants.eErrCode[] codes = Constants.eErrCode.values();
        // The bounds check keeps the index inside the enum array: errCode "903" gives index 2,
        // while 900, or any value past the last constant, returns false.
        if (i - 901 < 0 || i - 901 >= codes.length) {
            return false;
        }
        Constants.eErrCode errorCode = codes[i - 901];

        switch (errorCode) {
            case YD_VERIFICATCODE_OK:
                return true;
            case YD_VERIFICATCODE_INPUT_ERR:
                AppToast.INSTANCE.showMessage(activity, R.string.forgot_pwd_tishi_code_error);
                return false;
            default:
                return false;
        }
    }

}
