// Stand-in for the quicksidebar library (not served): the side bar's touch listener.
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {

    /** The finger is on the letter at the position; y is its centre in the bar. */
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
