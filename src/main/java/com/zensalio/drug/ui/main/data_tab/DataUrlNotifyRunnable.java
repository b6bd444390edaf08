/*
 * Defers the call that makes the shared NotificationView show the download as complete for the
 * given file; DataUrlDownloadSubscriber posts it through UiThreadUtils after a download succeeds.
 */
package com.zensalio.drug.ui.main.data_tab;

import java.io.File;

import com.zensalio.drug.webviews.NotificationView;

final class DataUrlNotifyRunnable implements Runnable {

    private final File file;

    private DataUrlNotifyRunnable(File file) {
        this.file = file;
    }

    public static Runnable create(File file) {
        return new DataUrlNotifyRunnable(file);
    }

    @Override
    public void run() {
        NotificationView.INSTANCE.showDownloadComplete(file);
    }
}
