/*
 * A plain holder of WeChat's access token and openid; nothing here fills it.
 */
package com.android.thirdloginshare.login.wechat;

/**
 * 微信授权结果。
 */
public class WeixinToken {
    public String accessToken;
    public String openId;
}
