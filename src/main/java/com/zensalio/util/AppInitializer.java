/*
 * Keeps the application context in a singleton and starts ScreenUtil and JPush with it. create
 * must run before init, because init writes to the instance without making one. onResume and
 * onPause pass each screen's visibility to JPush.
 */
package com.zensalio.util;

import android.content.Context;

import com.android.common.util.ScreenUtil;
import com.zensalio.application.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用启动时的初始化（屏幕尺寸、推送服务），以及页面可见时对推送统计的通知
 */
public class AppInitializer {
    private static AppInitializer instance;

    private Context context;

    public static void create() {
        if (instance == null) {
            instance = new AppInitializer();
        }
    }

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
        ScreenUtil.init(instance.context);
        JPushInterface.setDebugMode(MyApplication.debugEnabled);
        JPushInterface.init(instance.context);
    }

    public static void onResume(Context context) {
        JPushInterface.onResume(context);
    }

    public static void onPause(Context context) {
        JPushInterface.onPause(context);
    }
}
