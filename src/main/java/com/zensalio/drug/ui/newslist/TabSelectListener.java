package com.zensalio.drug.ui.newslist;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.base.Refreshable;
import com.zensalio.drug.util.ViewPagerFragments;

/**
 * Channel tab listener of the news tab: tapping the tab already shown scrolls its list back to the
 * top. Selecting a tab needs nothing here, the pager shows the page.
 */
class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final NewsFragment fragment;

    TabSelectListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (fragment.mVpNews != null) {
            Fragment page = ViewPagerFragments.getCurrentFragment(fragment.getChildFragmentManager(), fragment.mVpNews);
            if (page instanceof Refreshable) {
                ((Refreshable) page).refresh();
            }
        }
    }
}
