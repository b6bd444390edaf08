/*
 * Keeps a single download notification under one fixed id, so each call replaces the notification
 * on screen instead of adding another. showDownloadStarted must come first, because it creates the
 * manager and builder that the other three calls reuse; until then those calls do nothing.
 * Progress runs on a scale of 0 to 100. On failure or completion max and progress are both set to
 * 0, which takes the bar away. The completed notification opens the file as a PDF through a
 * content URI.
 */
package com.zensalio.drug.webviews;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.android.common.util.NotificationHelper;
import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

import java.io.File;

/**
 * The notification of a file download (a drug insert or a book as a PDF): shown when the download
 * starts, its bar moved by updateProgress, and on completion a tap opens the file.
 */
public enum NotificationView {
    INSTANCE;

    private static final int NOTIFICATION_ID = 113;

    private NotificationManager manager;
    private NotificationCompat.Builder builder;

    public void showDownloadStarted(String path) {
        Context context = UiThreadUtils.getContext();
        manager = NotificationHelper.getNotificationManager(context);
        builder = NotificationHelper.setupNotification(NotificationHelper.createNotificationBuilder(context),
                context.getString(R.string.tabs_download_started), R.mipmap.icon,
                new File(path).getName(), context.getString(R.string.tabs_download_started));
        // A max of 100 means callers pass a percentage; for example, 40 fills the bar to 40%.
        builder.setProgress(100, 0, false);
        NotificationHelper.showNotification(manager, builder, NOTIFICATION_ID);
    }

    public void updateProgress(int progress) {
        if (builder == null) {
            return;
        }
        builder.setProgress(100, progress, false);
        NotificationHelper.showNotification(manager, builder, NOTIFICATION_ID);
    }

    public void showDownloadFailed() {
        if (builder == null) {
            return;
        }
        // Setting max to 0 removes the progress bar and leaves only the text.
        builder.setProgress(0, 0, false)
                .setContentTitle(UiThreadUtils.getContext().getString(R.string.update_fail));
        NotificationHelper.showNotification(manager, builder, NOTIFICATION_ID);
    }

    public void showDownloadComplete(File file) {
        if (builder == null) {
            return;
        }
        Context context = UiThreadUtils.getContext();
        builder.setProgress(0, 0, false)
                .setContentTitle(context.getString(R.string.download_success))
                .setContentText(file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the intent starts from outside an activity, and the read
        // grant lets the viewing app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.zensalio.drug.fileprovider", file);
        intent.setDataAndType(uri, "application/pdf");
        NotificationHelper.setContentIntent(builder, context, intent);
        NotificationHelper.showNotification(manager, builder, NOTIFICATION_ID);
    }
}
