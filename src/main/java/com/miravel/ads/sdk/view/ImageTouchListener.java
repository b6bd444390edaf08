package com.miravel.ads.sdk.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the ad image (finger lifted) is the ad's click.
 */
final class ImageTouchListener implements View.OnTouchListener {
    private final AdImageView view;

    ImageTouchListener(AdImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && view.adData != null) {
            view.adData.handleClick(view.adView);
        }
        return true;
    }
}
