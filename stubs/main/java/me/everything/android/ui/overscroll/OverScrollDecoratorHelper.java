// Stand-in for overscroll-decor (me.everything, not served on Maven Central): over-scrolling of a ScrollView handed on to the platform's own edge effect.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    /**
     * Lets the view be pulled past its ends, showing the platform's edge effect there.
     */
    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
