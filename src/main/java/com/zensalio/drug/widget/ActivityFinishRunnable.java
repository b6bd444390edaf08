/*
 * Wraps an Activity in a Runnable whose run calls finish on it, so closing that screen can be
 * handed to anything that accepts a Runnable.
 */
package com.zensalio.drug.widget;

import android.app.Activity;

final class ActivityFinishRunnable implements Runnable {

        private final Activity activity;

        private ActivityFinishRunnable(Activity activity) {
            this.activity = activity;
        }

        public static Runnable create(Activity activity) {
            return new ActivityFinishRunnable(activity);
        }

        @Override
        public void run() {
            activity.finish();
    }
}
