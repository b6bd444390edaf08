/*
 * Receives WebView download requests and asks the user first: it derives a file name from the URL
 * and MIME type, builds a label from a string resource plus the formatted content length, and
 * shows a confirm dialog wired to DownloadConfirmCallback.
 */
package com.zensalio.drug.webviews;

import android.support.v7.app.AppCompatActivity;
import android.webkit.DownloadListener;

import com.android.common.util.CacheUtil;
import com.zensalio.drug.R;

public class DownloadStartListener implements DownloadListener {
    private final AppCompatActivity activity;

    public DownloadStartListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        final String path = DownloadUtil.INSTANCE.getFileName(url, mimetype);
        String text = activity.getResources().getString(R.string.file_big_smile);
        String formatSize = CacheUtil.formatSize(contentLength, 3);
        String size = text + formatSize;
        // The listener is attached to the dialog that show returns, so the user's answer reaches
        // DownloadConfirmCallback with the same path and url.
        DownloadConfirmDialog.show(activity, size, path)
                .setListener(DownloadConfirmCallback.create(path, url));
    }
}
