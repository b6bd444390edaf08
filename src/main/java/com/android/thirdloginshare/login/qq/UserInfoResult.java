/*
 * Parses QQ's profile JSON, taking the avatar from figureurl_qq_2. A missing key gives an empty
 * string; null or unparseable input prints the trace and leaves both fields null.
 */
package com.android.thirdloginshare.login.qq;

import org.json.JSONObject;

/**
 * QQ 用户资料：昵称与头像。
 */
public class UserInfoResult {
    public String nickname;
    public String avatar;

    public static UserInfoResult parse(String json) {
        UserInfoResult result = new UserInfoResult();
        try {
            JSONObject object = new JSONObject(json);
            result.nickname = object.optString("nickname");
            result.avatar = object.optString("figureurl_qq_2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
