/*
 * Click handler for one item of a PageIndicator: each instance holds the item's index, turns that
 * item's text red and then passes the click to the indicator's item listener, if one is set.
 */
package com.android.customviews.indicator;

import android.graphics.Color;
import android.view.View;

/**
 * 导航栏点击事件
 */

final class IndicatorClickListener implements View.OnClickListener {

    private final PageIndicator indicator;
    private final int index;

    public static View.OnClickListener create(PageIndicator pageIndicator, int position) {
        return new IndicatorClickListener(pageIndicator, position);
    }

    private IndicatorClickListener(PageIndicator pageIndicator, int position) {
        indicator = pageIndicator;
        index = position;
    }

    @Override
    public void onClick(View view) {
        // Only the tapped item is recoloured here; nothing in this class resets the other items'
        // colours.
        indicator.getTextView(index).setTextColor(Color.RED);
        // The item listener is optional, so a missing one leaves the colour change as the only
        // effect.
        if (indicator.itemClickListener != null)
            indicator.itemClickListener.itemClick(view, index);
    }
}
