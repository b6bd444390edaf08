package com.zensalio.drug.ui.newslist;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.base.Refreshable;
import com.zensalio.drug.util.ViewPagerFragments;

/**
 * Channel tab listener of the news tab: the selected channel's page is told it is shown (while the
 * news tab itself is), so it loads its news; tapping the tab already shown scrolls its list back
 * to the top.
 */
class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final NewsFragment fragment;

    TabSelectListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (fragment.mVpNews != null && fragment.getUserVisibleHint()) {
            ViewPagerFragments.setFragmentUserVisible(fragment.getChildFragmentManager(), fragment.mVpNews, true);
        }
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
