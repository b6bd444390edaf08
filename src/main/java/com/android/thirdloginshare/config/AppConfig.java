/*
 * Holds the platform ids and keys for QQ, WeChat and Weibo, read through getInstance;
 * PayRequestFactory, for one, takes the WeChat app id from here.
 */
package com.android.thirdloginshare.config;

/**
 * 第三方平台的应用配置（QQ、微信、微博）。The ids are placeholders: put the app's own
 * platform ids here; no real id or key is given.
 */
public final class AppConfig {

    /**
     * Made eagerly when the class loads. With a private constructor and no setters, the values
     * change only by editing these initializers.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    private String qqAppId = "YOUR_QQ_APP_ID";
    private String wechatAppId = "YOUR_WECHAT_APP_ID";
    private String wechatAppSecret;
    private String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    private String weiboRedirectUrl = "YOUR_WEIBO_REDIRECT_URL";
    private String weiboScope = "all";

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }

    public String getWeiboScope() {
        return weiboScope;
    }
}
