package com.zensalio.drug.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * Holds the one DownloadManager of try-read books, apart from the bought ones.
 */
public class TryReadDownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(DbUtils.create(context));
        }
        return downloadManager;
    }
}
