// Stand-in for the AppTrack analytics/push SDK core (not served): keeps the settings and records each counted page view, click, event and error in memory instead of sending it.
package com.renrovel.apptrack;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.renrovel.pushmsg.PushCallback;
import com.renrovel.pushmsg.PushClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppTrack {

    private static final String TAG = "AppTrack";

    private static boolean showLog;
    private static boolean storeRequest;
    private static boolean pushEnabled;
    private static long openIntervalSecond;
    private static final Map<String, String> urls = new HashMap<>();
    private static final Map<String, String> params = new LinkedHashMap<>();
    private static final Set<PushCallback> pushCallbacks = new LinkedHashSet<>();
    private static PushClickListener pushClickListener;
    private static final Map<Activity, String> topics = new HashMap<>();
    private static final List<Map<String, String>> records = new ArrayList<>();
    private static Activity resumed;
    /** Page titles, topics and extra parameters by activity class name, as the app set them. */
    public static final Map<String, String> activityTitles = new HashMap<>();
    public static final Map<String, String> activityTopics = new HashMap<>();
    public static final Map<String, Map<String, String>> activityExtras = new HashMap<>();
    /** Pages counted with the filter mark, and activities counted with the ignore mark. */
    public static final Set<String> trackedPages = new LinkedHashSet<>();
    public static final Set<Activity> activitySet = new LinkedHashSet<>();
    /** The source tag every automatic count carries. */
    public static String adTag = "";
    /** Each pinged URL with its state: "sent", then the digest of what came back. */
    private static final Map<String, String> requestLogs = new LinkedHashMap<>();
    /** When the app was last counted open (0: not yet); the push client needs a session. */
    public static long sessionStamp;

    private AppTrack() {
    }

    /** What was counted so far, oldest first: each record has a "type" and its fields. */
    public static synchronized List<Map<String, String>> records() {
        return Collections.unmodifiableList(new ArrayList<>(records));
    }

    private static synchronized void record(String type, Map<String, String> extra, String... pairs) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("type", type);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            record.put(pairs[i], pairs[i + 1]);
        }
        if (extra != null) {
            record.putAll(extra);
        }
        record.putAll(params);
        records.add(record);
        if (showLog) {
            Log.d(TAG, record.toString());
        }
    }

    public static void setShowLog(boolean enable) { showLog = enable; }

    public static void setStoreRequest(boolean flag) { storeRequest = flag; }

    public static void dumpRequestLogs(Activity activity) {
        if (storeRequest) {
            Log.d(TAG, records().toString());
        }
    }

    public static void enablePush() { pushEnabled = true; }

    public static void disableAutoLocation() { pushEnabled = false; }

    public static synchronized void addPushCallback(PushCallback callback) { pushCallbacks.add(callback); }

    public static synchronized void removePushCallback(PushCallback callback) { pushCallbacks.remove(callback); }

    public static void trackPushClick(PushClickListener listener) { pushClickListener = listener; }

    public static synchronized void clearPushState() { pushCallbacks.clear(); }

    public static void addActivity(Activity host) { topics.put(host, host.getClass().getSimpleName()); }

    public static void setActivityTopic(Activity activity, String topic) {
        topics.put(activity, topic);
        activityTopics.put(activity.getClass().getName(), topic);
    }

    public static void setActivityTitle(Activity activity, String title) {
        activityTitles.put(activity.getClass().getName(), title);
        record("pageEnd", null, "page", topics.get(activity), "title", title);
    }

    public static void setActivityExtra(Object object, Map<String, String> extra) {
        activityExtras.put(object.getClass().getName(), extra);
        record("extra", extra, "object", String.valueOf(object));
    }

    public static void trackOpenUrl(String url) { record("openUrl", null, "url", url); }

    public static void setSourceParam(String tag) {
        adTag = tag;
        putParam("source_param", tag);
    }

    public static void setOzChannel(String channel) { putParam("oz_channel", channel); }

    public static void setOzSource(String source) { putParam("oz_source", source); }

    public static void setOzaid(String aid) { putParam("oz_aid", aid); }

    public static synchronized void addParam(String param) {
        int eq = param == null ? -1 : param.indexOf('=');
        if (eq > 0) {
            params.put(param.substring(0, eq), param.substring(eq + 1));
        }
    }

    public static synchronized void putParam(String key, String value) { params.put(key, value); }

    public static void setExtraParam(String extra) { putParam("extra", extra); }

    public static void addProductInfo(Map<String, String> product) { record("product", product); }

    public static void addOrderInfo(Map<String, String> order) { record("order", order); }

    public static void bindJsBridge(WebView webView) { record("jsBridge", null, "url", webView.getUrl()); }

    public static void requestRecommendations(TrackConfig config, Handler handler) {
        new HandlerDispatchThread(handler, config).start();
    }

    /** No recommendation server can be had: records the request and hands the handler an empty list. */
    static void fetchRecommendations(Handler handler, TrackConfig config) {
        record("recommendations", null, "placeholder", config.placeholder);
        handler.sendMessage(handler.obtainMessage(0, new ArrayList<PushItem>()));
    }

    public static void countEvent(String event, String extra) {
        record("event", null, "event", event, "extra", extra);
    }

    static synchronized void saveRequestLog(String url) { requestLogs.put(url, "sent"); }

    static synchronized void updateLogStatus(String url, long validSum) { requestLogs.put(url, String.valueOf(validSum)); }

    public static void setOpenUrl(String url) { urls.put("open", url); }

    public static void setClickUrl(String url) { urls.put("click", url); }

    public static void setEventUrl(String url) { urls.put("event", url); }

    public static void setErrorUrl(String url) { urls.put("error", url); }

    public static void setRecoUrl(String url) { urls.put("reco", url); }

    public static void setOpenIntervalSecond(long seconds) { openIntervalSecond = seconds; }

    public static void onActivityResumed(Activity activity) {
        resumed = activity;
        String topic = topics.get(activity);
        record("pageStart", null, "page", topic != null ? topic : activity.getClass().getSimpleName());
    }

    public static void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
        String topic = topics.get(activity);
        record("pageStop", null, "page", topic != null ? topic : activity.getClass().getSimpleName());
    }

    /** The app id in the open-count URL ("...acnt;A1;<app id>;..."), the push server's name for this app. */
    public static String getOpenUrlTag() {
        String[] fields = String.valueOf(urls.get("open")).split(";");
        return fields.length > 2 ? fields[2] : "";
    }

    public static void countAppOpenFromActivity(Activity activity) {
        sessionStamp = System.currentTimeMillis();
        record("appOpen", null, "from", activity.getClass().getSimpleName());
    }

    public static void countAppOpen(Application application) {
        sessionStamp = System.currentTimeMillis();
        record("appOpen", null, "package", application.getPackageName());
    }

    public static void countPageView(String name, Map<String, String> extra) {
        record("pageView", extra, "page", name);
    }

    public static void sendPageView(String page, String title, String extra) {
        record("pageView", null, "page", page, "title", title, "extra", extra);
    }

    public static void countClickByMap(String key, String value, Map<String, String> extra) {
        record("click", extra, "key", key, "value", value);
    }

    public static void countClick(String page, String event, String index, String id, String type) {
        record("click", null, "page", page, "event", event, "index", index, "id", id, "type", type);
    }

    public static void countEventByMap(String event, Map<String, String> extra) {
        record("event", extra, "event", event);
    }

    public static void countError(Thread thread, Throwable throwable) {
        record("error", null, "thread", thread == null ? null : thread.getName(), "error", String.valueOf(throwable));
    }
}
