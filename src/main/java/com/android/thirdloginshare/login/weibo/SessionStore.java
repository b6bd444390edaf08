/*
 * Keeps the Weibo uid and access token in the private preferences file weibo_session, which save
 * and clear both reach through PREFERENCES_NAME.
 */
package com.android.thirdloginshare.login.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存微博授权 token。
 */
public final class SessionStore {

    private static final String PREFERENCES_NAME = "weibo_session";

    /**
     * apply returns before the write reaches disk, but later reads through the same preferences
     * already see the new values.
     */
    public static void save(Context context, Oauth2AccessToken token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.apply();
    }

    /**
     * Removes every key in weibo_session, the uid and the token alike.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
