package com.zensalio.drug.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.netrequest.RequestCallback;
import com.zensalio.drug.ui.activity.user.login.Logininfo;
import com.zensalio.drug.user.login.LoginInfo;

import app.user.UserPreferences;

/**
 * The third-party login of the ui/activity screens: the last one is kept in memory and in the
 * same stored record the current screens use (UserPreferences), and signs in again at start.
 */
public class LoginInfoManager {

    private static final LoginInfoManager INSTANCE = new LoginInfoManager();

    private Logininfo loginInfo;

    public static LoginInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null while no third-party login happened in this run.
     */
    public Logininfo getLoginInfo() {
        return loginInfo;
    }

    public void saveLoginInfo(Context context, Logininfo info) {
        this.loginInfo = info;
        LoginInfo stored = new LoginInfo();
        stored.openId = info.openId;
        stored.accessToken = info.accessToken;
        stored.nickname = info.nickName;
        stored.loginType = info.loginType;
        UserPreferences.saveLoginInfo(context, stored);
    }

    /**
     * Signs in again with the stored third-party login (the fields the mobilelogin action takes);
     * the answer goes to the callback. Nothing is sent while no complete login is stored.
     */
    public void autoLogin(Context context, RequestCallback<String> callback) {
        LoginInfo info = UserPreferences.getLoginInfo(context);
        if (TextUtils.isEmpty(info.openId) || TextUtils.isEmpty(info.accessToken)
                || TextUtils.isEmpty(info.nickname) || info.loginType == -1) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("partyId", info.openId);
        params.addBodyParameter("partyToken", info.accessToken);
        params.addBodyParameter("whether", "" + info.loginType);
        params.addBodyParameter("alias", info.nickname);
        params.addBodyParameter("client_types", "11");
        Request.httpSend(HttpRequest.HttpMethod.POST, Setting.getQQWXWBurl(), params, callback, 0);
    }
}
