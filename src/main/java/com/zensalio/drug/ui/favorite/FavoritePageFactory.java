/*
 * Builds the pager's fragment for a page index; every index yields a new NewsFavoriteFragment.
 */
package com.zensalio.drug.ui.favorite;

import android.support.v4.app.Fragment;

/**
 * 创建收藏页的Fragment
 */
class FavoritePageFactory {

    private static final int PAGE_NEWS = 0;
    private static final int PAGE_SECOND = 1;

    public static Fragment createFragment(int index) {
        return NewsFavoriteFragment.newInstance();
    }
}
