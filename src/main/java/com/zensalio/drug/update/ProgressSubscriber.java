/*
 * Last stage of the progress pipeline in DownloadInstall: each percent that survives filtering and
 * sampling is passed to updateNotification on the given DownloadInstall.
 */
package com.zensalio.drug.update;

import com.rx.transformer.SimpleSubscriber;

class ProgressSubscriber extends SimpleSubscriber<Integer> {

    final DownloadInstall downloadInstall;

    ProgressSubscriber(final DownloadInstall downloadInstall) {
        this.downloadInstall = downloadInstall;
    }

    @Override
    public void onNext(final Integer integer) {
        handleProgress(integer);
    }

    public void handleProgress(final Integer integer) {
        this.downloadInstall.updateNotification(integer);
    }
}
