/*
 * Turns the download dialog's yes/no result into an OtherDownload call: confirming starts fetching
 * url into ZensalioApi.appDownloadPath with the given path, and declining cancels.
 */
package com.zensalio.drug.webviews;

import com.zensalio.api.ZensalioApi;

final class DownloadConfirmCallback implements DownloadConfirmDialog.ConfirmListener {
    private final String path;
    private final String url;

    private DownloadConfirmCallback(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public static DownloadConfirmDialog.ConfirmListener create(String path, String url) {
        return new DownloadConfirmCallback(path, url);
    }

    @Override
    public void onResult(boolean confirm) {
        // Both outcomes go to the shared OtherDownload.INSTANCE, so a decline acts on whatever
        // download that singleton holds.
        if (confirm) {
            OtherDownload.INSTANCE.startDownload(ZensalioApi.appDownloadPath, path, url);
        }else {
            OtherDownload.INSTANCE.cancelDownload();
        }
    }
}
