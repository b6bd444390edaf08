/*
 * A DrawerLayout that remembers the last disallow-intercept request from its children. For events
 * with more than one pointer, it lifts that request while dispatching so the drawer's own
 * intercept handling sees them, then sets it again. Only the three-argument constructor closes the
 * drawers at creation.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NavigationDrawer extends DrawerLayout {

    private boolean disallowIntercept = false;

    public NavigationDrawer(Context context) {
        super(context);
    }

    public NavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetDrawers();
    }

    private void resetDrawers() {
        closeDrawers();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Stored so dispatchTouchEvent knows whether a child has blocked interception. super still
        // passes the request on up the view tree.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean result;

        /*
         * with more than one pointer down, briefly lift a child's
         * disallow-intercept request while dispatching, then restore it
         */
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            result = super.dispatchTouchEvent(ev);
            // Restored to true, since this branch only runs when the stored flag was true.
            requestDisallowInterceptTouchEvent(true);
        } else {
            result = super.dispatchTouchEvent(ev);
        }

        return result;
    }
}
