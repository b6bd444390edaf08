/*
 * Turns each scroll step seen by the gesture detector into a direction stored in the owning
 * ObservableWebView's scrollDirection field, which dispatchTouchEvent reads.
 */
package com.android.customviews.webview;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class DirectionGestureListener extends GestureDetector.SimpleOnGestureListener{

    final ObservableWebView owner;

    DirectionGestureListener(ObservableWebView owner) {
        this.owner = owner;
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        float disX = Math.abs(distanceX);
        float disY = Math.abs(distanceY);
        // A step counts as vertical only when the vertical distance is strictly larger, so a
        // diagonal step with equal distances sets DIRECTION_NONE.
        boolean tan = disX < disY;

        Log.d("ObservableWebView", "onScroll: " + "---->" + distanceY);

        if (tan) {
            // distanceY is the previous y minus the current one, so positive means the finger
            // moved up and the content scrolls down.
            if (distanceY > 0) {
                owner.scrollDirection = ObservableWebView.DIRECTION_DOWN;
            } else {
                owner.scrollDirection = ObservableWebView.DIRECTION_UP;
            }
        } else {
            owner.scrollDirection = ObservableWebView.DIRECTION_NONE;
        }

        // ObservableWebView.onTouchEvent ignores the detector's return value, so this result has
        // no effect there.
        return true;
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {

        if (Math.abs(velocityX) - Math.abs(velocityY) < 0) {

        }

        return true;
    }
}
