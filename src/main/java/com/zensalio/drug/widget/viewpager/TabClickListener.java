package com.zensalio.drug.widget.viewpager;

import android.view.View;

/**
 * Click on the tab at index: tells the item click listener, then pages the bound ViewPager there.
 */
final class TabClickListener implements View.OnClickListener {
    private final TabIndicator indicator;
    private final int index;

    TabClickListener(TabIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (indicator.itemClickListener != null) {
            indicator.itemClickListener.itemClick(v, index);
        }
        if (indicator.viewPager != null) {
            indicator.viewPager.setCurrentItem(index);
        }
    }
}
