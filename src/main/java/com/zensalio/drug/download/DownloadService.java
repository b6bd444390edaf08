/*
 * Lazily builds one shared DownloadManager over an xUtils DbUtils made from the first caller's
 * context; synchronized so concurrent first calls cannot create two.
 */
package com.zensalio.drug.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * Holds the one DownloadManager of bought books.
 */
public class DownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(DbUtils.create(context));
        }
        return downloadManager;
    }
}
