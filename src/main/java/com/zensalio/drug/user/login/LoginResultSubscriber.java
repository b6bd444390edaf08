/*
 * Completes a login on YDThirdVerifyCodeActivity from the returned UserModel. If the account lacks
 * an alias or avatar and the activity's loginInfo supplies a nickname or platform, it fills them
 * in through UserManager and UserRequests. It then stores the third-party info and schedules the
 * activity to finish. Server errors arrive as ErrorcodeException whose message holds the code; a
 * wrong verification code keeps the screen open with a toast, while other in-range codes also
 * schedule the finish.
 */
package com.zensalio.drug.user.login;

import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;

import app.user.UserRequests;

class LoginResultSubscriber extends SimpleSubscriber<UserModel> {

    final YDThirdVerifyCodeActivity activity;

    LoginResultSubscriber(YDThirdVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserModel userModel) {
        handleLoginResult(userModel);
    }

    public void handleLoginResult(UserModel userModel) {
        // Only an account with no alias gets the third-party nickname; the rename request is added
        // to this subscriber so its subscription is tied to this one, and UserManager is updated
        // without waiting for the reply.
        if (TextUtils.isEmpty(userModel.user.alias) && activity.loginInfo != null && !TextUtils.isEmpty(activity.loginInfo.nickname)) {
            add(UserRequests.changeAlias(activity.loginInfo.nickname).subscribe(new NickSavedSubscriber(this)));
            UserManager.getInstance().changeNickName(activity.loginInfo);
        }
        // Same rule for the avatar: userimg must be empty and loginInfo must name a platform; the
        // bitmap load reads UserManager's avatar after changeUserAvatar has run.
        if (TextUtils.isEmpty(userModel.user.userimg) && activity.loginInfo != null && !TextUtils.isEmpty(activity.loginInfo.platform)) {
            UserManager.getInstance().changeUserAvatar(activity.loginInfo);
            UserRequests.loadAvatarBitmap(activity.activity, UserManager.getInstance().getAvatar());
        }
        UserManager.getInstance().updateUserThirdInfo(activity.activity, userModel);
        KeyboardHelper.scheduleFinish(activity.activity);
    }

    @Override
    public void onError(Throwable e) {
        // ErrorcodeException is handled here; other throwables go to super.onError.
        if (e instanceof ErrorcodeException) {
            int code = Utility.parseIntOrDefault(e.getMessage());
            // Codes below 901 or past eErrCode's end return with no toast and no finish; for
            // example, "901" maps to index 0, the first constant.
            if (code < 901 || code - 901 >= Constants.eErrCode.values().length) {
                return;
            }
            // Although default is listed first, it still applies only when no case matches, so
            // every mapped code except a wrong verification code finishes the activity.
            switch (Constants.eErrCode.values()[code - 901]) {
                default:
                    KeyboardHelper.scheduleFinish(activity.activity);
                    break;
                // A wrong code only shows a toast and leaves the screen open so the user can
                // retry.
                case YD_VERIFICATCODE_INPUT_ERR:
                    AppToast.INSTANCE.showMessage(activity.activity, R.string.forgot_pwd_tishi_code_error);
                    break;
            }
        } else {
            super.onError(e);
        }
    }
}
