/*
 * Parses QQ's authorization JSON into the token and the openid. A missing key gives an empty
 * string; null or unparseable input prints the trace and leaves both fields null.
 */
package com.android.thirdloginshare.login.qq;

import org.json.JSONObject;

/**
 * QQ 授权结果：access_token 与 openid。
 */
public class LoginResult {
    public String accessToken;
    public String openId;

    public static LoginResult parse(String json) {
        LoginResult result = new LoginResult();
        try {
            JSONObject object = new JSONObject(json);
            result.accessToken = object.optString("access_token");
            result.openId = object.optString("openid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
