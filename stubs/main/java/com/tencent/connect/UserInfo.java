// Stand-in for the Tencent (QQ) open SDK (not served): the user-info request; with no QQ server it reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "qq user info unavailable", "qq user info unavailable for " + token.getOpenId()));
    }
}
