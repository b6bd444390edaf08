/*
 * Checks that, after an upward drag, a move event on the ObservableWebView asks its parent not to
 * intercept touches. The parent is a FrameLayout that records the flag passed to
 * requestDisallowInterceptTouchEvent.
 */
package com.android.customviews.webview;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Touch handoff between the web view and its scrolling parent.
 */
@RunWith(RobolectricTestRunner.class)
public class ObservableWebViewTest {

    @Test
    public void upwardDragWithTheParentAtItsEndKeepsTheTouchInTheWebView() {
        // A one-element array lets the anonymous subclass write a result the test can read.
        final boolean[] disallowed = {false};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        ObservableWebView web = new ObservableWebView(RuntimeEnvironment.getApplication());
        parent.addView(web);

        // The finger moved 30 px up: the content is to scroll down.
        new DirectionGestureListener(web).onScroll(null, null, 0, 30);
        // The listener was given this web view. This move event, with all coordinates zero, is
        // what makes the view pass the request to its parent.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertTrue(disallowed[0]);
    }
}
