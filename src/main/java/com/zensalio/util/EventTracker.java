package com.zensalio.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zensalio.application.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' usage statistics: sessions, page views, clicks and named events, sent to Umeng.
 */
public class EventTracker {

    private static final String EVENT_PAGE_VIEW = "pageView";
    private static final String EVENT_CLICK = "click";
    private static final String KEY_TOPIC = "topic";
    private static final String KEY_PID = "pid";

    /**
     * Called once at start by the first screen.
     */
    public static void register(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // pages are counted by startPage and onPageView, not per activity
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * The logged-in user the following statistics belong to; null or empty when logged out.
     */
    public static void setUserId(String uid) {
        if (TextUtils.isEmpty(uid)) {
            MobclickAgent.onProfileSignOff();
        } else {
            MobclickAgent.onProfileSignIn(uid);
        }
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void startPage(Activity activity, String topic) {
        MobclickAgent.onPageStart(topic);
    }

    public static void onPageView(String topic) {
        onPageViewWithParams(topic, null);
    }

    public static void onPageViewWithParams(String topic, Map<String, String> params) {
        Map<String, String> map = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        map.put(KEY_TOPIC, topic);
        onEvent(EVENT_PAGE_VIEW, map);
    }

    public static void onClick(String topic, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_TOPIC, topic);
        map.put(KEY_PID, pid);
        onEvent(EVENT_CLICK, map);
    }

    /**
     * A click on pid in the activity's page; the page is named after the activity's class.
     */
    public static void onActivityClick(Activity activity, String pid) {
        onClick(activity.getClass().getSimpleName(), pid);
    }

    /**
     * The event on the page topic.
     */
    public static void onEvent(String topic, String event) {
        MobclickAgent.onEvent(MyApplication.appContext, event, topic);
    }

    public static void onEvent(String event, Map<String, String> params) {
        MobclickAgent.onEvent(MyApplication.appContext, event, params);
    }

    public static void trackEvent(String topic, String event) {
        onEvent(topic, event);
    }

    /**
     * The page's event with its parameters; the page name is the event's id.
     */
    public static void trackEvent(String page, Map<String, String> params) {
        onEvent(page, params);
    }

    public static void track(String page, Map<String, String> params) {
        onEvent(page, params);
    }
}
