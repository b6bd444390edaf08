/*
 * Runs the post share activity's publishPost when executed, doing the same work as
 * PostPublishRunnable, and holds the activity strongly.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PostShareRunnable implements Runnable {
    private final YDPostShareActivity activity;
    private PostShareRunnable(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(YDPostShareActivity activity) {
        return new PostShareRunnable(activity);
    }

    @Override public void run() {
        activity.publishPost();
    }
}
