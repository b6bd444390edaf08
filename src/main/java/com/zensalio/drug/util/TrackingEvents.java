/*
 * Builds one string map per event and sends it under a fixed event name through
 * Analytics.EventTracker.onEvent. Every map carries the current time from DateUtil under trialid
 * and the signed-in user's uid from UserManager under trackArg1. The event's own values fill
 * trackArg2 and, for two events, trackArg3. Each call builds a new map and keeps no state between
 * calls.
 */
package com.zensalio.drug.util;

import com.android.common.util.DateUtil;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.util.Analytics;

import java.util.HashMap;

/**
 * The same events as AnalyticsUtil, sent through Analytics.EventTracker under generic keys. There
 * is no disabled flag here, so these always fire.
 */
public class TrackingEvents {
    /**
     * The keys are positional, so their meaning depends on the event: trackArg2 is a member id for
     * personal_follow but a circle id for circle_forward.
     */
    private static final String TRACK_ARG1 = "trackArg1";
    private static final String TRACK_ARG2 = "trackArg2";
    private static final String TRACK_ARG3 = "trackArg3";
    /**
     * Despite the key name, it carries the timestamp from DateUtil.getCurrentTime in every event
     * here.
     */
    private static final String TRIAL_ID = "trialid";

    /**
     * Unlike AnalyticsUtil.logPersonalFollow, fromPage is stored as given, so a null stays a null
     * map value instead of becoming "null".
     */
    public static void trackPersonalFollow(String fromPage, String memberId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, memberId);
        map.put(TRACK_ARG3, fromPage);
        Analytics.EventTracker.onEvent("personal_follow", map);
    }

    /**
     * The recipient's member id goes in trackArg2. There is no trackArg3.
     */
    public static void trackPersonalMessage(String memberId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, memberId);
        Analytics.EventTracker.onEvent("personal_message", map);
    }

    /**
     * The circle events from here to trackCircleReport share one shape (time, uid, circle id in
     * trackArg2) and differ only in event name.
     */
    public static void trackCircleForward(String circleId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, circleId);
        Analytics.EventTracker.onEvent("circle_forward", map);
    }

    public static void trackCircleApproved(String circleId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, circleId);
        Analytics.EventTracker.onEvent("circle_approved", map);
    }

    public static void trackCircleCommend(String circleId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, circleId);
        Analytics.EventTracker.onEvent("circle_commend", map);
    }

    public static void trackCircleDelete(String circleId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, circleId);
        Analytics.EventTracker.onEvent("circle_delete", map);
    }

    public static void trackCircleReport(String circleId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, circleId);
        Analytics.EventTracker.onEvent("circle_report", map);
    }

    /**
     * currentItemId goes in trackArg2 and fromPage in trackArg3, the same order as
     * trackPersonalFollow.
     */
    public static void trackToPersonalCenter(String fromPage, String currentItemId) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, currentItemId);
        map.put(TRACK_ARG3, fromPage);
        Analytics.EventTracker.onEvent("to_personal_center", map);
    }

    /**
     * Only the timestamp and uid are sent, with no trackArg2.
     */
    public static void trackCirclePublish() {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        Analytics.EventTracker.onEvent("circle_publish", map);
    }

    /**
     * tagNames goes into trackArg2 unchanged, so a null stays null.
     */
    public static void trackArticleTag(String tagNames) {
        HashMap<String, String> map = new HashMap();
        map.put(TRIAL_ID, DateUtil.getCurrentTime());
        map.put(TRACK_ARG1, UserManager.getInstance().getUid());
        map.put(TRACK_ARG2, tagNames);
        Analytics.EventTracker.onEvent("article_tag", map);
    }
}
