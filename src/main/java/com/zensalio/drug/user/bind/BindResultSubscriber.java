/*
 * Handles the server reply to a bind or unbind request started by the activity. On success it
 * fills in a missing nickname and avatar from the third-party profile held in the activity's
 * loginInfo, hands the returned user to UserManager and redraws the switches. On failure it maps a
 * few server codes, carried as the exception message, to user feedback.
 */
package com.zensalio.drug.user.bind;

import android.text.TextUtils;

import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import app.user.UserRequests;

class BindResultSubscriber extends SimpleSubscriber {
    final YDBindThirdPlatformActivity activity;

    BindResultSubscriber(YDBindThirdPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object user) {
        handleBindResult(((UserModel) user));
    }

    @Override
    public void onError(Throwable e) {
        // A null message returns at once, with no toast and no switch refresh.
        String message = e.getMessage();
        if (message == null) {
            return;
        }
        switch (message) {
            case "941":
                // 验证码错误
                AppToast.INSTANCE.showMessage(activity.activity,
                        R.string.forgot_pwd_tishi_code_error);
                break;
            // 942, and any code not listed here, ends with no message.
            case "942":
                break;
            case "905":
                // 其它设备登录
                UserManager.getInstance().otherDeviceLoginDialog(activity.activity);
                break;
        }
    }

    public void handleBindResult(UserModel userModel) {
        // The nickname is copied only when the account has no alias yet and the platform supplied
        // one; both the server call and the local update take it from loginInfo.
        if (TextUtils.isEmpty(userModel.user.alias) && !TextUtils
                .isEmpty(activity.loginInfo.nickname)) {
            // The alias request is added to this subscriber, so with RxJava it is unsubscribed
            // along with it.
            add(UserRequests
                    .changeAlias(activity.loginInfo.nickname)
                    .subscribe(new NicknameSubscriber(this)));

            UserManager.getInstance().changeNickName(activity.loginInfo);
        }
        // The bind callbacks put the platform avatar into loginInfo.platform, so an empty account
        // image is filled only when the platform returned one.
        if (TextUtils.isEmpty(userModel.user.userimg) && !TextUtils
                .isEmpty(activity.loginInfo.platform)) {
            UserManager.getInstance().changeUserAvatar(activity.loginInfo);

            UserRequests.loadAvatarBitmap(activity.activity,
                    UserManager.getInstance().getAvatar());
        }
        // Runs on every successful reply, bind or unbind, and then redraws the switches from the
        // stored user.
        UserManager.getInstance().updateUserThirdInfo(activity.activity, userModel);
        activity.refreshSwitches();
    }
}
