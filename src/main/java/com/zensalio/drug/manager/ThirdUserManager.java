/*
 * Tracks the current third-party login both in memory and in UserPreferences, and can restore it
 * from storage. userLogin and userLogout update the field and the stored info together.
 * autoThirdLogin reads the stored info and sends it to the service's qqLogin call. On each parsed
 * response it records that info here and passes the returned user model to UserManager.
 */
package com.zensalio.drug.manager;

import android.content.Context;
import android.text.TextUtils;

import app.user.UserPreferences;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.user.login.LoginInfo;

public class ThirdUserManager implements AppConstants {

    private ThirdUserManager(){

    }

    public static ThirdUserManager getInstance() {
        return ThirdUserManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ThirdUserManager INSTANCE = new ThirdUserManager();
    }

    /**
     * Memory-only copy that is null at each process start until userLogin runs, even if login info
     * is already stored.
     */
    private LoginInfo mUser = null;

    public void userLogin(Context context, LoginInfo user) {
        this.mUser = user;
        UserPreferences.saveLoginInfo(context, user);
    }

    public void userLogout(Context context) {
        if (mUser != null) {
            mUser = null;
        }
        // Stored info is cleared on every call, even when no user is held in memory.
        UserPreferences.clearLoginInfo(context);
    }

    public final LoginInfo getUser() {
        return mUser;
    }

    public void autoThirdLogin(final Context context){
        final LoginInfo info = UserPreferences.getLoginInfo(context);
        final String openId = info.openId;
        final String accessToken = info.accessToken;
        final String nickname = info.nickname;
        final int loginType = info.loginType;

        // The request is sent only when openId, token and nickname are all non-empty and loginType
        // is not -1; otherwise the method does nothing.
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(nickname) && loginType != -1) {
            ZensalioService.INSTANCE
                    .getZensalioApi()
                    .qqLogin(accessToken,openId, "" + loginType, nickname, "11")
                    .compose(ApiTransformers.parseUserJson(UserModel.class))
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(new SimpleSubscriber<UserModel>() {
                        // Both managers are updated only when a response parses into a UserModel,
                        // and the same stored info is saved back again.
                        @Override
                        public void onNext(UserModel item) {
                            ThirdUserManager.getInstance().userLogin(context,info);
                            UserManager.getInstance().userLogin(context,item);
                        }
                    });
        }

    }
}
