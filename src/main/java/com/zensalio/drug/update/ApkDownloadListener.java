/*
 * Callbacks an APK download reports to: a cancel check, a progress dialog, info, progress and the
 * outcome.
 */
package com.zensalio.drug.update;

/**
 * APK下载监听器
 */

interface ApkDownloadListener {
    boolean isCancelled();

    void showProgressDialog();

    void onInfoReceived(Object info);

    void onProgress(int progress);

    void onFinished(boolean success, Object result);
}
