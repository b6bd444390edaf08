/*
 * Keeps the pager's "current/total" label in step with the selected page by writing to the
 * activity's counter view on each page change.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final NewsDetailWebImageViewPagerActivity activity;

    PageChangeListener(NewsDetailWebImageViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // position starts at 0, so page 0 of 5 shows "1/5".
        activity.mPageCount.setText(position + 1 + "/" + String.valueOf(activity.totalCount));
    }
}
