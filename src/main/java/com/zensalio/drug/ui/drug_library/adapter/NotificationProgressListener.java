/*
 * Download progress listener that turns byte counts into a percentage and pushes it to the shared
 * NotificationView, throttled to every third callback. The success, failure and start callbacks do
 * nothing.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.util.Log;

import com.zensalio.drug.download.DownloadProgressListener;
import com.zensalio.drug.webviews.NotificationView;

class NotificationProgressListener implements DownloadProgressListener {
    final DrugMakePagerAdapter owner;
    private int updateCount;

    NotificationProgressListener(DrugMakePagerAdapter owner) {
        this.owner = owner;
        updateCount = 0;
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // For 512 of 2048 bytes this gives 25; the double division keeps the fraction until the
        // int cast truncates it.
        int progress = (int) ((double) bytesRead / contentLength * 100);
        // only every third update reaches the notification
        if (updateCount % 3 == 0 || progress == 100) {
            NotificationView.INSTANCE.updateProgress(progress);
        }
        updateCount++;
        Log.d("DrugMakeAdapter", "update: " + progress);

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onStart() {
    }
}
