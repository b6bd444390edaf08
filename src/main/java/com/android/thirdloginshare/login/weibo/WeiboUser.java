/*
 * Parses a Weibo profile JSON from screen_name and avatar_large. Missing keys give empty strings;
 * null or unparseable input leaves both fields null.
 */
package com.android.thirdloginshare.login.weibo;

import org.json.JSONObject;

/**
 * 微博用户资料：昵称与头像。
 */
public class WeiboUser {
    public String nickname;
    public String avatar;

    public static WeiboUser parse(String json) {
        WeiboUser user = new WeiboUser();
        try {
            JSONObject object = new JSONObject(json);
            user.nickname = object.optString("screen_name");
            user.avatar = object.optString("avatar_large");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }
}
