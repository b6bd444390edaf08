/*
 * Reports an OkHttp file download in the notification area: progress updates while running, then a
 * completion notice with the saved File or a failure notice.
 */
package com.zensalio.drug.webviews;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 文件下载回调处理类
 */
class FileDownloadCallback extends FileCallBack {
    final OtherDownload download;

    FileDownloadCallback(OtherDownload download, String path, String filename) {
        super(path, filename);
        this.download = download;
    }

    @Override
    public void onResponse(File response) {
        onDownloaded(response);
    }

    @Override
    public void inProgress(float progressn, long total) {
        // progressn is scaled to a whole percent and only even values update the notification; for
        // example 0.42 gives 42 and updates, while 0.43 gives 43 and is skipped.
        int percent = (int) (progressn * 100);
        if (percent % 2 == 0) {
            NotificationView.INSTANCE.updateProgress(percent);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        // 下载失败
        NotificationView.INSTANCE.showDownloadFailed();
    }

    /**
     * onResponse delegates here, so the completion notice lives in one overridable method.
     */
    public void onDownloaded(File response) {
        NotificationView.INSTANCE.showDownloadComplete(response);
    }
}
