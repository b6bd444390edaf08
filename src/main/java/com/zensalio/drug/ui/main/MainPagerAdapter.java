/*
 * Supplies the main screen's four pages to a ViewPager and leaves building each page to
 * MainPageFactory.
 */
package com.zensalio.drug.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 主界面的四个页面。
 */
class MainPagerAdapter extends FragmentStatePagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MainPageFactory.createPage(position);
    }

    @Override
    public int getCount() {
        // This count must match the positions MainPageFactory handles; any higher position would
        // show a blank page.
        return 4;
    }
}
