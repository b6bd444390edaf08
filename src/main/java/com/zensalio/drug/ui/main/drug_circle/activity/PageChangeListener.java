package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.v4.view.ViewPager;

import com.android.common.util.UiThreadUtils;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final YDCircleDetailActivity activity;
    PageChangeListener(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The pager already shows the new page, so the refresh targets the newly selected page.
        activity.refreshCurrentPage();
        UiThreadUtils.postDelayed(PageRefreshRunnable.create(this), 300L);
    }
}
