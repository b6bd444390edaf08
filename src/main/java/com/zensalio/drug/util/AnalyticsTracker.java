/*
 * Static helpers that each send one named event through Analytics.EventTracker. Every event map
 * comes from newMap, with the current time under trialid and the main argument under trackArg1.
 * trackSearch alone adds more, the search type as trackArg2 and the order as trackArg3.
 */
package com.zensalio.drug.util;

import android.content.Context;

import com.android.common.util.DateUtil;
import com.zensalio.util.Analytics;

import java.util.HashMap;

/**
 * The drug list, book and payment events of the older screens, sent through
 * Analytics.EventTracker with the same keys as TrackingEvents (trialid holds the time). The
 * Umeng side of each event is AnalyticsUtil's.
 */
public class AnalyticsTracker {
    private static final String TRACK_ARG1 = "trackArg1";
    private static final String TRACK_ARG2 = "trackArg2";
    private static final String TRACK_ARG3 = "trackArg3";
    private static final String TRIAL_ID = "trialid";

    public static void trackSearch(Context context, String keywords, int searchType, int order) {
        HashMap<String, String> map = newMap(keywords);
        // The ints become strings by concatenation with "", so searchType 2 and order 0 are sent
        // as "2" and "0".
        map.put(TRACK_ARG2, "" + searchType);
        map.put(TRACK_ARG3, "" + order);
        Analytics.EventTracker.onEvent("search", map);
    }

    public static void trackPage(Context context, String drugName) {
        Analytics.EventTracker.onEvent("displayedDetail", newMap(drugName));
    }

    public static void trackClick(Context context, String navto) {
        Analytics.EventTracker.onEvent("float", newMap(navto));
    }

    public static void trackBookClick(Context context, String bookName) {
        Analytics.EventTracker.onEvent("hot", newMap(bookName));
    }

    public static void trackMoreBook(Context context, String bookName) {
        Analytics.EventTracker.onEvent("detail", newMap(bookName));
    }

    public static void trackBuy(Context context, String bookName) {
        Analytics.EventTracker.onEvent("purchase", newMap(bookName));
    }

    public static void trackTryRead(Context context, String bookName) {
        Analytics.EventTracker.onEvent("try", newMap(bookName));
    }

    /** position is zero-based, so position 0 is "banner-1". */
    public static void trackItemClick(Context context, int position) {
        // The position is shifted by one before it is joined to the label, so position 4 is sent
        // as "banner-5".
        Analytics.EventTracker.onEvent("banner", newMap("banner-" + (position + 1)));
    }

    public static void trackAliPay(Context context) {
        // Payment events carry no argument, so trackArg1 is put with a null value, which HashMap
        // accepts.
        Analytics.EventTracker.onEvent("alipay_purchase", newMap(null));
    }

    public static void trackWeixinPay(Context context) {
        Analytics.EventTracker.onEvent("wechat_purchase", newMap(null));
    }

    /**
     * Each call builds a new map and takes the time from DateUtil.getCurrentTime at that moment,
     * so no two events share a map.
     */
    private static HashMap<String, String> newMap(String arg1) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, arg1);
        return map;
    }
}
