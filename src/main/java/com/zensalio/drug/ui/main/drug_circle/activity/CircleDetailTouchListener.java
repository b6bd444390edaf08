/*
 * Touch listener that forwards each touch on its view to the static
 * YDCircleDetailActivity.handleTouch together with the captured activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.MotionEvent;
import android.view.View;

final class CircleDetailTouchListener implements View.OnTouchListener {
    private final YDCircleDetailActivity activity;

    private CircleDetailTouchListener(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(YDCircleDetailActivity activity) {
        return new CircleDetailTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns handleTouch's result as is; true marks the event consumed, false lets the view's
        // own touch handling continue.
        return YDCircleDetailActivity.handleTouch(this.activity, view, motionEvent);
    }
}
