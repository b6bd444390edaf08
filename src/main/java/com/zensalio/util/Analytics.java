/*
 * Static wrappers over MobclickAgent for the debug switch, session timing and custom events, with
 * the debug flag taken from MyApplication.debugEnabled; setup turns off Umeng's own catching of
 * uncaught exceptions.
 */
package com.zensalio.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zensalio.application.MyApplication;

import java.util.Map;

/**
 * 友盟统计的封装
 */
public class Analytics {

    public static void init() {
        MobclickAgent.setDebugMode(MyApplication.debugEnabled);
    }

    public static void setup() {
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /** label 为空时只按事件名统计 */
    public static void trackEvent(Context context, String label, String eventId, Map<String, String> map) {
        // When label is set it is written into the caller's own map, so that map must be mutable
        // and non-null and keeps the label afterwards.
        if (label != null) {
            map.put("label", label);
        }
        MobclickAgent.onEvent(context, eventId, map);
    }

    public static class EventTracker {
        public static void onEvent(String eventId, Map<String, String> map) {
            MobclickAgent.onEvent(MyApplication.appContext, eventId, map);
        }
    }
}
