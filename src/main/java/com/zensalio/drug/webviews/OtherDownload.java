package com.zensalio.drug.webviews;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Downloads a file a web page offers (after DownloadConfirmDialog) into a folder, with its progress
 * in the download notification.
 */
public enum OtherDownload {
    INSTANCE;

    private String dir;
    private String fileName;

    public void startDownload(String dir, String fileName, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.dir = dir;
        this.fileName = fileName;
        NotificationView.INSTANCE.showDownloadStarted(fileName);
        UiThreadUtils.post(DownloadRunnable.create(url));
    }

    /** The user declined: the file offered last is not downloaded. */
    public void cancelDownload() {
        dir = null;
        fileName = null;
    }

    void download(String url) {
        if (dir == null || fileName == null) {
            return;
        }
        OkHttpUtils.get().url(url).build().execute(new FileDownloadCallback(this, dir, fileName));
    }
}
