package com.zensalio.drug.activity;

import android.view.View;

import com.zensalio.util.Utility;

/**
 * The close mark on an image ad goes on to the main screen.
 */
final class CloseAdListener implements View.OnClickListener {

    private final AdvertisementActivity activity;

    CloseAdListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickedAd = true;
        Utility.returnToMain(activity);
    }
}
