/*
 * Wraps one URL in a Runnable that, on whatever thread runs it, hands the URL to
 * OtherDownload.INSTANCE.download.
 */
package com.zensalio.drug.webviews;

/**
 * 下载任务的执行内容
 */
final class DownloadRunnable implements Runnable {
    private final String url;

    private DownloadRunnable(String url) {
        this.url = url;
    }

    public static Runnable create(String url) {
        return new DownloadRunnable(url);
    }

    @Override
    public void run() {
        OtherDownload.INSTANCE.download(url);
    }
}
