/*
 * Fragment pager adapter that reports exactly one page and has FavoritePageFactory build its
 * fragment, so the pager holds one NewsFavoriteFragment.
 */
package com.zensalio.drug.ui.favorite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FavoritePagerAdapter extends FragmentPagerAdapter {

    final private String[] titles;

    public FavoritePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return FavoritePageFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
