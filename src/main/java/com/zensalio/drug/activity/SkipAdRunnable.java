package com.zensalio.drug.activity;

import com.zensalio.util.Utility;

/**
 * When the ad has shown its time and nobody tapped it, the main screen follows.
 */
final class SkipAdRunnable implements Runnable {

    private final AdvertisementActivity activity;

    SkipAdRunnable(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.clickedAd && !activity.isFinishing()) {
            Utility.returnToMain(activity);
        }
    }
}
