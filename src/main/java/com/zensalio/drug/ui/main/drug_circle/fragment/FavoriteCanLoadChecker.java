/*
 * Stateless singleton refresh guard whose answer comes from FavoriteListFragment's static
 * canLoadFavorites, so all callers get the same check.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination.RefreshGuard;

final class FavoriteCanLoadChecker implements RefreshGuard {
    private static final FavoriteCanLoadChecker INSTANCE = new FavoriteCanLoadChecker();

    private FavoriteCanLoadChecker() {
    }

    public static RefreshGuard getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean canRefresh() {
        return FavoriteListFragment.canLoadFavorites();
    }
}
