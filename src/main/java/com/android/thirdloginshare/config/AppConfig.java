package com.android.thirdloginshare.config;

/**
 * 第三方平台的应用配置（QQ、微信、微博）。未配置的平台返回 null，其登录不会开始。
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private String qqAppId;
    private String wechatAppId;
    private String wechatAppSecret;
    private String weiboAppKey;
    private String weiboRedirectUrl;
    private String weiboScope;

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
