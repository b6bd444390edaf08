package com.zalrerex.media.player.config;

import android.content.Context;

/**
 * 播放模块的全局配置：应用上下文由播放界面启动时设置
 */
public class AppConfig {
    public static Context context;
    /** The portal's app id and secret: placeholders until the app is registered with the portal. */
    public static String appId = "YOUR_APP_ID";
    public static String appSecret = "YOUR_APP_SECRET";
}
