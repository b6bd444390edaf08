/*
 * Receives JPush broadcasts and acts by action. Custom messages carrying badge counts become
 * sticky BadgeCountEvents. Opened notifications are routed by their JSON extras: pmpid starts a
 * drug lookup handled by DrugDetailSubscriber and MainFallbackAction through a shared flag array;
 * weburl opens the store, a classroom or a news page; list opens search; classId with typeShow
 * opens a school detail; anything else opens the main screen. Registration and notification
 * arrival are only logged; rich-push and connection-change broadcasts are ignored.
 */
package com.zensalio.drug.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.Logger;
import com.android.common.util.UiThreadUtils;
import com.android.http.util.GsonUtil;
import com.zensalio.api.model.PushMessageCountBean;
import com.zensalio.api.request.Observables;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.main.school_tab.SchoolDetailActivity;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.util.SearchUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushBroadCastReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched on the first broadcast and cached in the field for later broadcasts to this
        // instance.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.debug("Jpush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.debug("Jpush接收推送下来的自定义消息：");
            handleBadgeMessage(bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.debug("接收到推送下来的通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.debug("用户点击打开了通知");
            String notficationJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A missing or empty extras string opens nothing at all, not even the main screen.
            if (notficationJson != null && notficationJson.length() > 0) {
                // 打开自定义的Activity
                String pmpId = null;
                String webUrl = null;
                String searchKey = null;
                String classId = null;
                String typeShow = null;
                // A parse failure is swallowed and every key stays null, so a malformed payload
                // falls through to openMainActivity. getString coerces numbers, so {"pmpid":123}
                // gives pmpId "123".
                try {
                    JSONObject object = new JSONObject(notficationJson);
                    pmpId = object.has("pmpid") ? object.getString("pmpid") : null;
                    webUrl = object.has("weburl") ? object.getString("weburl") : null;
                    searchKey = object.has("list") ? object.getString("list") : null;
                    classId = object.has("classId") ? object.getString("classId") : null;
                    typeShow = object.has("typeShow") ? object.getString("typeShow") : null;
                } catch (JSONException e) {
                    // ignore
                }
                // Branches are checked in a fixed order, so a payload with both pmpid and weburl
                // only opens the drug detail.
                if (!TextUtils.isEmpty(pmpId)) {
                    //通过pmpId 直接打开药品详情Act
                    final boolean[] flags = new boolean[]{false};
                    // The Subscription is not kept; the request runs on its own after onReceive
                    // returns.
                    Observables.drugbean(pmpId).doOnTerminate(MainFallbackAction.create(this, flags)).subscribe(new DrugDetailSubscriber(this, flags, context));
                } else if (!TextUtils.isEmpty(webUrl)) {
                    //通过webUrl打开一个link（新闻或者有赞链接）
                    if (webUrl.contains("youzan")) {
                        Intent storeIntent = new Intent(context, YouzanActivity.class);
                        storeIntent.putExtra("STORE_URL", webUrl);
                        // NEW_TASK is required because a receiver Context is not an Activity;
                        // CLEAR_TOP finishes any activities above an existing instance of the
                        // target.
                        storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(storeIntent);
                    } else if (webUrl.contains("weibo/toClassRoomDetail?")) {
                        SchoolDetailActivity.start(context, webUrl);
                    } else {
                        Intent newsIntent = YDNewsDetailActivity.getIntent(context, webUrl);
                        newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(newsIntent);
                    }
                } else if (!TextUtils.isEmpty(searchKey)) {
                    //打开searchKey 对应的搜索界面
                    SearchUtil.openSearch(context, searchKey, true, true);
                } else if (!TextUtils.isEmpty(classId) && !TextUtils.isEmpty(typeShow)) {
                    MainActivity.startForSchoolDetail(context, classId, typeShow);
                } else {
                    //启动首页
                    openMainActivity();
                }
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {

        }
    }

    /**
     * A substring pre-check skips the Gson parse for unrelated messages. Both words are tested
     * because the check is case-sensitive and "pmBadge" does not contain "badge". postSticky keeps
     * the latest count for subscribers that register later.
     */
    private void handleBadgeMessage(Bundle bundle) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        com.android.common.util.Logger.debug(String.valueOf(extra));
        if (!TextUtils.isEmpty(extra) && (extra.contains("badge") || extra.contains("pmBadge"))) {
            PushMessageCountBean bean = GsonUtil.fromJson(extra, PushMessageCountBean.class);
            if (bean != null) {
                EventBus.getDefault().postSticky(new BadgeCountEvent(bean.getBadge(), bean.getPmBadge()));
            }
        }
    }


    /**
     * 启动主界面
     */
    final void openMainActivity() {
        // Takes no Context, so it can be called after the broadcast has finished from
        // MainFallbackAction and DrugDetailSubscriber; it launches from the context held by
        // UiThreadUtils.
        Context ctx = UiThreadUtils.getContext();
        ActivityLauncher.launch(ctx, MainActivity.class);
    }

}
