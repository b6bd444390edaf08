/*
 * Turns download byte counts into a percentage and pushes it to the shared NotificationView,
 * throttled by call count; the start, success and failure callbacks do nothing.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.util.Log;

import com.zensalio.drug.download.DownloadProgressListener;
import com.zensalio.drug.webviews.NotificationView;

class DataUrlDownloadProgressListener implements DownloadProgressListener {
    final DataUrlActivity activity;

    private int updateCount;

    DataUrlDownloadProgressListener(DataUrlActivity activity) {
        this.activity = activity;
        updateCount = 0;
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25; the int cast truncates toward zero.
        final int progress = (int) (((double) bytesRead / (double) contentLength) * 100);
        // Progress 100 bypasses the throttle, so the last value is never dropped.
        if(updateCount % 3 == 0 || progress == 100){
            NotificationView.INSTANCE.updateProgress(progress);//每隔3个进度 更新一次progress
        }
        updateCount++;
        Log.d("DataUrlActivity", "update: "+progress);
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess() {}

    @Override
    public void onFailure(Throwable e) {}
}
