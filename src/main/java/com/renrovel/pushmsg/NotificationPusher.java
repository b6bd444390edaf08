/*
 * Default push listener that posts each message as a system notification. Icons are given as
 * strings such as "com.example.R$drawable.icon". The part before the last dot names a class loaded
 * by reflection, and the part after it names an int field whose value is the resource id. Tapping
 * the notification starts NotificationService with the message packed into intent extras; there it
 * is rebuilt and handed to the second listener.
 */
package com.renrovel.pushmsg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.reflect.Field;

import sdk.common.SdkLog;
import sdk.common.SdkState;

public class NotificationPusher implements PushListener {

    /**
     * Goes up by one per notification, so each one gets a distinct notify id, tag and
     * PendingIntent request code.
     */
    private static int notificationId = 1880000;

    @Override
    public void onPushMessage(PushMessage pushMessage) {

        int iconResId = -1;
        int smallIconId = -1;
        //组装通知
        try {
            Class<?> c = null;
            if (pushMessage.largeIcon != null
                    && pushMessage.largeIcon.length() > 1) {
                // For a string with no dot, lastIndexOf returns -1 and substring throws. The catch
                // below then leaves the id at -1.
                String largeClassStr = pushMessage.largeIcon.substring(0,
                        pushMessage.largeIcon.lastIndexOf('.'));
                String largefieldStr = pushMessage.largeIcon
                        .substring(pushMessage.largeIcon.lastIndexOf('.') + 1);
                c = Class.forName(largeClassStr);
                Field[] fields = c.getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field f = fields[i];
                    if (f.getName().equals(largefieldStr.trim())) {
                        // For a static field such as an R$drawable entry, the object passed to
                        // getInt is ignored.
                        iconResId = f.getInt(largefieldStr);
                    }
                }
            }
            if (pushMessage.smallIcon != null
                    && pushMessage.smallIcon.length() > 1) {
                String smallClassStr = pushMessage.smallIcon.substring(0,
                        pushMessage.smallIcon.lastIndexOf('.'));
                String smallfieldStr = pushMessage.smallIcon
                        .substring(pushMessage.smallIcon.lastIndexOf('.') + 1);
                c = Class.forName(smallClassStr);
                Field[] fields = c.getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field f = fields[i];
                    if (f.getName().equals(smallfieldStr.trim())) {
                        smallIconId = f.getInt(smallfieldStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both icons must resolve. A missing or unmatched largeicon therefore also drops the
        // message, after the expected format is logged.
        if (iconResId < 0 || smallIconId < 0) {
            SdkLog.log("e",
                    "您尚未将通知的图片资源的变量名称传给SiteApp系统（格式如：com.renrovel.sctest.R$drawable.icon）");
            return;
        }

        Bitmap bitmap = null;

        if (iconResId > 0) {
            BitmapDrawable bmpDraw = (BitmapDrawable) SdkState.getService()
                    .getResources().getDrawable(iconResId);
            bitmap = bmpDraw.getBitmap();
        }


        Notification notification = null;

        Notification.Builder builder = new Notification.Builder(SdkState.getService());
        builder.setContentTitle(pushMessage.title).setContentText(pushMessage.message)
                .setTicker(pushMessage.ticker).setLargeIcon(bitmap)
                .setSmallIcon(smallIconId).setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);

        // The extras use the same keys that NotificationService.onStartCommand reads back.
        // "ticker" must be non-null, because that service rebuilds a message only when it is
        // present.
        Intent broadcastIntent = new Intent(SdkState.getContext(),
                NotificationService.class);
        broadcastIntent.putExtra("taskId", pushMessage.taskId);
        broadcastIntent.putExtra("ticker", pushMessage.ticker);
        broadcastIntent.putExtra("title", pushMessage.title);
        broadcastIntent.putExtra("message", pushMessage.message);
        broadcastIntent.putExtra("extMsg", pushMessage.extMsg);
        broadcastIntent.putExtra("largeicon", pushMessage.largeIcon);
        broadcastIntent.putExtra("smallicon", pushMessage.smallIcon);
        broadcastIntent.putExtra("isProdRecommend", pushMessage.isProdRecommend);
        broadcastIntent.putExtra("pushInfo", pushMessage.pushInfo);

        // Each notification has its own request code, so FLAG_UPDATE_CURRENT does not overwrite
        // the extras of an earlier notification that is still shown.
        PendingIntent contentIntent = PendingIntent.getService(
                SdkState.getContext(), notificationId, broadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        notification = builder.build();

        // Tapping the notification dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        NotificationManager manager = (NotificationManager) SdkState
                .getService()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = "noti_" + notificationId;
        // The id is used before it is incremented, so this notification's notify id matches its
        // tag and request code.
        manager.notify(tag, notificationId++, notification);

    }

}
