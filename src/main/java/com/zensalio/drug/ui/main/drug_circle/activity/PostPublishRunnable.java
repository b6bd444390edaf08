/*
 * A Runnable that calls the post share activity's publishPost when run; it holds the activity
 * strongly until it runs or is dropped.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PostPublishRunnable implements Runnable {
    private final YDPostShareActivity activity;
    private PostPublishRunnable(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(YDPostShareActivity activity) {
        return new PostPublishRunnable(activity);
    }

    @Override public void run() {
        activity.publishPost();
    }
}
