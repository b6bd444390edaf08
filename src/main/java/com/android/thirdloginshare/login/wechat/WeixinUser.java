/*
 * A plain holder of a WeChat nickname and avatar; nothing here fills it.
 */
package com.android.thirdloginshare.login.wechat;

/**
 * 微信用户资料。
 */
public class WeixinUser {
    public String nickname;
    public String avatar;
}
