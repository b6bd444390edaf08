/*
 * Static entry point for the host app. Each public method forwards its arguments to one AppTrack
 * method, often under a different name, so the target method, not this method's name, shows what
 * happens. The static initializer registers five endpoint strings with AppTrack when the class is
 * first initialized, which is before any of these methods can run. No other state is kept here.
 */
package com.renrovel.apptrack;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.webkit.WebView;

import com.renrovel.pushmsg.PushCallback;
import com.renrovel.pushmsg.PushClickListener;

import java.util.Map;

public class TrackerFacade
{
    /**
     * The static block hands acntUrl to setOpenUrl, ajcntUrl to setClickUrl, aeventUrl to
     * setEventUrl, aerrUrl to setErrorUrl and arecUrl to setRecoUrl.
     */
    static String acntUrl = "https://s.oadz.com/acnt;A1;YOUR_APP_ID;*;YOUR_ACNT_TOKEN;2;";
    static String ajcntUrl = "https://s.oadz.com/ajcnt;A1;YOUR_APP_ID;*;YOUR_AJCNT_TOKEN;2;";
    static String aeventUrl = "https://s.oadz.com/aevent;E1;YOUR_APP_ID;*;YOUR_AEVENT_TOKEN;2;";
    static String aerrUrl = "https://s.oadz.com/aerr;A1;YOUR_APP_ID;*;YOUR_AERR_TOKEN;2;";
    static String arecUrl = "https://sp.oadz.com/arec;C1;YOUR_APP_ID;*;YOUR_AREC_TOKEN;2;";

    /**
     * Goes to setShowLog; setLogEnabled, by contrast, goes to setStoreRequest.
     */
    public static void setDebugMode(boolean enableLog)
    {
        AppTrack.setShowLog(enableLog);
    }

    /**
     * start and stop reach different AppTrack methods: enablePush here, and disableAutoLocation in
     * stop.
     */
    public static void start()
    {
        AppTrack.enablePush();
    }

    public static void setPushInfo(PushCallback c)
    {
        AppTrack.addPushCallback(c);
    }

    public static void clearPushInfo(PushCallback c)
    {
        AppTrack.removePushCallback(c);
    }

    /**
     * Hands the listener to trackPushClick, while setPushInfo and clearPushInfo add and remove
     * callbacks separately.
     */
    public static void setPushListener(PushClickListener listener)
    {
        AppTrack.trackPushClick(listener);
    }

    public static void stop()
    {
        AppTrack.disableAutoLocation();
    }

    public static void trackActivity(Activity host)
    {
        AppTrack.addActivity(host);
    }

    /**
     * @param topicName   page topic 标识的当前的页面
     */
    public static void trackPage(Activity activity, String topicName)
    {
        AppTrack.setActivityTopic(activity, topicName);
    }

    /**
     * Passes its second argument to setActivityTitle, so it is stored as a title, while trackPage
     * stores its second argument as a topic.
     */
    public static void trackPageEnd(Activity activity, String topic)
    {
        AppTrack.setActivityTitle(activity, topic);
    }

    @Deprecated
    public static void trackObject(Object object, Map<String, String> extraParams)
    {
        AppTrack.setActivityExtra(object, extraParams);
    }

    public static void setLogEnabled(boolean flag)
    {
        AppTrack.setStoreRequest(flag);
    }

    public static void bindActivity(Activity activity)
    {
        AppTrack.dumpRequestLogs(activity);
    }

    public static void trackEvent(String params)
    {
        AppTrack.trackOpenUrl(params);
    }

    /**
     * This method and the four after it only forward single values, to setSourceParam,
     * setOzChannel, setOzSource, setOzaid and addParam in turn.
     */
    public static void trackAction(String adTag)
    {
        AppTrack.setSourceParam(adTag);
    }

    public static void trackView(String chnnel)
    {
        AppTrack.setOzChannel(chnnel);
    }

    public static void trackClick(String source)
    {
        AppTrack.setOzSource(source);
    }

    public static void trackExpose(String aid)
    {
        AppTrack.setOzaid(aid);
    }

    public static void trackSubmit(String adTag)
    {
        AppTrack.addParam(adTag);
    }

    public static void flush()
    {
        AppTrack.clearPushState();
    }

    public static void trackKeyValue(String key, String value)
    {
        AppTrack.putParam(key, value);
    }

    @Deprecated
    public static void trackLegacy(String auto)
    {
        AppTrack.setExtraParam(auto);
    }

    public static void trackMap(Map<String, String> params)
    {
        AppTrack.addProductInfo(params);
    }

    public static void uploadMap(Map<String, String> order)
    {
        AppTrack.addOrderInfo(order);
    }

    public static void attachWebView(WebView wv)
    {
        AppTrack.bindJsBridge(wv);
    }

    /**
     * The argument order is swapped on the way to requestRecommendations: config first, handler
     * second.
     */
    public static void dispatchConfig(TrackConfig testTrackConfig, Handler handler)
    {
        AppTrack.requestRecommendations(testTrackConfig, handler);
    }

    /**
     * Runs once when the class is initialized, so every facade method finds these endpoints
     * already set in AppTrack.
     */
    static
    {
        AppTrack.setOpenUrl(acntUrl);
        AppTrack.setClickUrl(ajcntUrl);
        AppTrack.setEventUrl(aeventUrl);
        AppTrack.setErrorUrl(aerrUrl);
        AppTrack.setRecoUrl(arecUrl);
    }

    public static void setUploadInterval(long interval)
    {
        AppTrack.setOpenIntervalSecond(interval);
    }

    /**
     * pageStart feeds onActivityResumed and pageStop feeds onActivityPaused, while pageResume goes
     * to countAppOpenFromActivity and init goes to countAppOpen.
     */
    public static void pageStart(Activity activity)
    {
        AppTrack.onActivityResumed(activity);
    }

    public static void pageStop(Activity activity)
    {
        AppTrack.onActivityPaused(activity);
    }

    public static void pageResume(Activity parent)
    {
        AppTrack.countAppOpenFromActivity(parent);
    }

    public static void init(Application application)
    {
        AppTrack.countAppOpen(application);
    }

    /**
     * Passes null extras, while trackWithParams passes the caller's map unchanged.
     */
    public static void trackScreen(String name)
    {
        AppTrack.countPageView(name, null);
    }

    public static void trackWithParams(String name, Map<String, String> params)
    {
        AppTrack.countPageView(name, params);
    }

    @Deprecated
    public static void trackDetail(String pageName, String title, String extraParam)
    {
        AppTrack.sendPageView(pageName, title, extraParam);
    }

    /**
     * Sends a click through countClickByMap with null extras; layoutName fills the topic slot and
     * key fills the position value.
     */
    public static void trackPair(String layoutName, String key)
    {
        AppTrack.countClickByMap(layoutName, key, null);
    }

    @Deprecated
    public static void trackDetailMap(String key, String value, Map<String, String> params)
    {
        AppTrack.countClickByMap(key, value, params);
    }

    /**
     * Arguments reach countClick in the order page name, topic, extra parameters, ozobjkey,
     * ozobjtext, the same order TrackJsInterface uses.
     */
    @Deprecated
    public static void trackFull(String pageName, String eventName, String index, String newId, String type)
    {
        AppTrack.countClick(pageName, eventName, index, newId, type);
    }

    public static void trackMapNamed(String eventName, Map<String, String> params)
    {
        AppTrack.countEventByMap(eventName, params);
    }

    /**
     * Its parameters match Thread.UncaughtExceptionHandler.uncaughtException, so it can be called
     * from such a handler.
     */
    public static void trackCrash(Thread thread, Throwable throwable)
    {
        AppTrack.countError(thread, throwable);
    }

}
