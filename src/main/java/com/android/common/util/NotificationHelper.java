/*
 * Wraps the platform notification calls in four steps: create a builder, fill it with texts, icon
 * and the current time in setupNotification, optionally attach a tap intent, then post it under a
 * caller-chosen id. Posting again with the same id replaces the notification on screen, and
 * cancelNotification removes it.
 */
package com.android.common.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * The download notification: made once, then shown again under the same id as it changes.
 */
public class NotificationHelper {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        return new NotificationCompat.Builder(context);
    }

    public static NotificationCompat.Builder setupNotification(NotificationCompat.Builder builder,
            String ticker, int smallIcon, String content, String title) {
        // Not ongoing, so the user can swipe it away; auto-cancel removes it on tap; setWhen
        // stamps the time of this call.
        builder.setTicker(ticker)
                .setSmallIcon(smallIcon)
                .setContentText(content)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(true);
        return builder;
    }

    public static void setContentIntent(NotificationCompat.Builder builder, Context context, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for equal intents and
        // overwrites its extras with the latest ones.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public static void showNotification(NotificationManager manager, NotificationCompat.Builder builder, int id) {
        // build() takes the builder's state at this moment, so later builder changes appear only
        // after another showNotification.
        manager.notify(id, builder.build());
    }

    public static void cancelNotification(NotificationManager manager, int id) {
        manager.cancel(id);
    }
}
