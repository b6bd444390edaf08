/*
 * Finishes a third-party login on YDThirdVerifyCodeActivity. From the returned UserModel it fills
 * a missing alias or avatar using the activity's loginInfo, writing the values into the activity's
 * own userModel. It then passes that model and the returned one to several UserManager updates,
 * logs in through ThirdUserManager, shows a success toast and schedules the finish. Every error
 * goes to super.onError first; an ErrorcodeException message is then parsed as a code so that some
 * codes finish the screen or show a toast.
 */
package com.zensalio.drug.user.login;

import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.ThirdUserManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;

import app.user.UserRequests;

class ThirdLoginSubscriber extends SimpleSubscriber<UserModel> {

    final YDThirdVerifyCodeActivity activity;

    ThirdLoginSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserModel userModel) {
        saveLoginResult(userModel);
    }

    public void saveLoginResult(UserModel userModel) {
        // The check reads the returned userModel, but the nickname is written to
        // activity.userModel, which userLogin receives below; the alias request is added to this
        // subscriber, so its subscription is tied to this one.
        if (TextUtils.isEmpty(userModel.user.alias) && activity.loginInfo != null && !TextUtils.isEmpty(activity.loginInfo.nickname)) {
            add(UserRequests.changeAlias(activity.loginInfo.nickname).subscribe(new AliasSavedSubscriber(this)));
            activity.userModel.user.alias = activity.loginInfo.nickname;
        }
        // Here platform is both the source passed to loadAvatarBitmap and the value stored as
        // userimg.
        if (TextUtils.isEmpty(userModel.user.userimg) && activity.loginInfo != null && !TextUtils.isEmpty(activity.loginInfo.platform)) {
            UserRequests.loadAvatarBitmap(activity.activity, activity.loginInfo.platform);
            activity.userModel.user.userimg = activity.loginInfo.platform;
        }
        // activity.userModel, patched above, goes to userLogin, while the returned userModel feeds
        // the three update calls; activity.userModel must be non-null here and in the branches
        // above.
        UserManager.getInstance().userLogin(activity.activity, activity.userModel);
        UserManager.getInstance().updateUserThirdInfo(activity.activity, userModel);
        UserManager.getInstance().updateUser(activity.activity, userModel);
        UserManager.getInstance().updateUserIntegralInfo(activity.activity, userModel);
        ThirdUserManager.getInstance().userLogin(activity.activity, activity.loginInfo);
        AppToast.INSTANCE.showMessage(activity.activity, R.string.login_success);
        KeyboardHelper.scheduleFinish(activity.activity);
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs for every throwable, including ErrorcodeException, before the
        // code-specific handling below.
        super.onError(e);
        if (e instanceof ErrorcodeException) {
            int code = Utility.parseIntOrDefault(e.getMessage());
            // For example, "901" maps to index 0; anything below 901 or past eErrCode's end
            // returns after super.onError alone.
            if (code < 901 || code - 901 >= Constants.eErrCode.values().length) {
                return;
            }
            // Uses the same 901 offset as eErrCode order; an out-of-range code is skipped above.
            switch (Constants.eErrCode.values()[code - 901]) {
                // YD_VERIFICATCODE_OK arriving as an error still closes the screen, a wrong code
                // shows a toast and keeps it open, and other codes add nothing beyond
                // super.onError.
                case YD_VERIFICATCODE_OK:
                    KeyboardHelper.scheduleFinish(activity.activity);
                    break;
                case YD_VERIFICATCODE_INPUT_ERR:
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.forgot_pwd_tishi_code_error);
                    break;
                default:
                    break;
            }
        }
    }
}
