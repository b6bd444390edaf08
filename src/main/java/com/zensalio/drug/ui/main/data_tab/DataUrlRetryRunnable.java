/*
 * Posted by DataUrlDownloadSubscriber when a download fails with anything but a GotJsonException;
 * it reaches the activity through the subscriber and shows the book-disappeared toast.
 */
package com.zensalio.drug.ui.main.data_tab;

final class DataUrlRetryRunnable implements Runnable {

    private final DataUrlDownloadSubscriber subscriber;

    private DataUrlRetryRunnable(DataUrlDownloadSubscriber activity) {
        this.subscriber = activity;
    }

    public static Runnable create(DataUrlDownloadSubscriber activity) {
        return new DataUrlRetryRunnable(activity);
    }

    @Override
    public void run() {
        subscriber.activity.showBookDisappearedToast();
    }
}
