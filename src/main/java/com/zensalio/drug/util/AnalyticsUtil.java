/*
 * Sends usage events to the Umeng MobclickAgent SDK. Every method except updateEnabledState checks
 * the shared static disabled flag first and does nothing when it is set; otherwise it forwards to
 * a single MobclickAgent call. The event helpers build a new string map on each call and route it
 * through logEventWithMap under a fixed event key. Many of them also stamp the map with
 * DateUtil.getCurrentTime() and the signed-in user's uid, read from UserManager at call time.
 */
package com.zensalio.drug.util;

import android.content.Context;

import com.android.common.util.DateUtil;
import com.umeng.analytics.MobclickAgent;
import com.zensalio.drug.manager.UserManager;

import java.util.HashMap;

public class AnalyticsUtil {
    /**
     * When true, every method except updateEnabledState returns without touching the SDK.
     */
    private static boolean disabled = false;

    public static void logEvent(String eventKey) {
        if (!disabled) {
            MobclickAgent.onPageStart(eventKey);
        }
    }

    public static void logPageStart(String pageName) {
        if (!disabled) {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    public static void onResume(Context context) {
        if (!disabled) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context) {
        if (!disabled) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onPageView(Context context, String pageName) {
        if (!disabled) {
            MobclickAgent.onEvent(context, pageName);
        }
    }

    public static void reportError(Context context, Throwable error) {
        if (!disabled) {
            MobclickAgent.reportError(context, error);
        }
    }

    /**
     * Has no disabled guard, so it runs whether or not logging is disabled, and it passes the
     * flag's current value straight to openActivityDurationTrack.
     */
    public static void updateEnabledState() {
        MobclickAgent.openActivityDurationTrack(disabled);
    }

    /**
     * Common sink for the helpers below. params is passed to onEvent unchanged, including the null
     * that logAlipayPurchase and logWechatPurchase send.
     */
    public static void logEventWithMap(Context context, String eventKey, HashMap<String, String> params) {
        if (!disabled) {
            MobclickAgent.onEvent(context, eventKey, params);
        }
    }

    /**
     * The int arguments are sent as decimal strings, e.g. source 2 and drugType 1 become
     * searchType "2" and order "1".
     */
    public static void logSearch(Context context, String keywords, int source, int drugType) {
        if (!disabled) {
            HashMap<String, String> params = new HashMap();
            params.put("keywords", keywords);
            params.put("searchType", "" + source);
            params.put("order", "" + drugType);
            logEventWithMap(context, "search", params);
        }
    }

    public static void logPurchase(Context context, String bookName) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("bookName", bookName);
            logEventWithMap(context, "purchase", param);
        }
    }

    public static void logTry(Context context, String bookName) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("bookName", bookName);
            logEventWithMap(context, "try", param);
        }
    }

    public static void logDisplayedDetail(Context context, String drugName) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("drugName", drugName);
            logEventWithMap(context, "displayedDetail", param);
        }
    }

    /**
     * index is zero-based but the reported label is one-based, so index 0 is sent as "banner-1".
     */
    public static void logBannerClick(Context context, int index) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("clickCount", "banner-" + (index + 1));
            logEventWithMap(context, "banner", param);
        }
    }

    public static void logFloatClick(Context context, String adName) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("floatImageType", adName);
            logEventWithMap(context, "float", param);
        }
    }

    /**
     * Sends the event key alone, with no parameter map.
     */
    public static void logAlipayPurchase(Context context) {
        if (!disabled) {
            logEventWithMap(context, "alipay_purchase", null);
        }
    }

    public static void logWechatPurchase(Context context) {
        if (!disabled) {
            logEventWithMap(context, "wechat_purchase", null);
        }
    }

    /**
     * The id is stored under the bookName key, the same key logPurchase and logTry use.
     */
    public static void logDetail(Context context, String id) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("bookName", id);
            logEventWithMap(context, "detail", param);
        }
    }

    /**
     * Same shape as logDetail, under the hot event key.
     */
    public static void logHot(Context context, String id) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("bookName", id);
            logEventWithMap(context, "hot", param);
        }
    }

    /**
     * Puts the click time next to the news title, which goes under the key "infomation".
     */
    public static void logNewsCollect(Context context, String newsTitle) {
        if (!disabled) {
            HashMap<String, String> map = new HashMap();
            map.put("clickTime", DateUtil.getCurrentTime());
            map.put("infomation", newsTitle);
            logEventWithMap(context, "newsCollect", map);
        }
    }

    public static void logNewsBanner(Context context, String title, String detailURL) {
        if (!disabled) {
            HashMap<String, String> map = new HashMap();
            map.put("title", title);
            map.put("url", detailURL);
            logEventWithMap(context, "newsBanner", map);
        }
    }

    /**
     * fromPage + "" turns a null fromPage into the string "null" instead of a null map value.
     */
    public static void logPersonalFollow(Context context, String fromPage, String memberId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("followed_memberId", memberId);
            param.put("from_page", fromPage + "");
            logEventWithMap(context, "personal_follow", param);
        }
    }

    /**
     * Same time and uid stamp as logPersonalFollow, with the recipient under to_memberId.
     */
    public static void logPersonalMessage(Context context, String memberId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("to_memberId", memberId);
            logEventWithMap(context, "personal_message", param);
        }
    }

    /**
     * The circle_* helpers below share one shape (current time, own uid, circle id) and differ
     * only in event key.
     */
    public static void logCircleForward(Context context, String circleId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("circle_id", circleId);
            logEventWithMap(context, "circle_forward", param);
        }
    }

    public static void logCircleApproved(Context context, String circleId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("circle_id", circleId);
            logEventWithMap(context, "circle_approved", param);
        }
    }

    public static void logCircleCommend(Context context, String circleId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("circle_id", circleId);
            logEventWithMap(context, "circle_commend", param);
        }
    }

    public static void logCircleDelete(Context context, String circleId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("circle_id", circleId);
            logEventWithMap(context, "circle_delete", param);
        }
    }

    public static void logCircleReport(Context context, String circleId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("circle_id", circleId);
            logEventWithMap(context, "circle_report", param);
        }
    }

    /**
     * Both ids go through + "", so a null becomes "null". The target id is stored under
     * to_memberId.
     */
    public static void logToPersonalCenter(Context context, String fromPage, String currentItemId) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("to_memberId", currentItemId + "");
            param.put("from_page", fromPage + "");
            logEventWithMap(context, "to_personal_center", param);
        }
    }

    /**
     * Sends only the time and uid, with no target id.
     */
    public static void logCirclePublish(Context context) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            logEventWithMap(context, "circle_publish", param);
        }
    }

    /**
     * tagNames is converted with + "", so null is sent as "null".
     */
    public static void logArticleTag(Context context, String tagNames) {
        if (!disabled) {
            HashMap<String, String> param = new HashMap();
            param.put("current_time", DateUtil.getCurrentTime());
            param.put("my_memberId", UserManager.getInstance().getUid());
            param.put("tag_names", tagNames + "");
            logEventWithMap(context, "article_tag", param);
        }
    }
}
