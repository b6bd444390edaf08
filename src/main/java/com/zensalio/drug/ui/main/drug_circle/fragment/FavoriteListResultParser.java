/*
 * Reads a favorite-list response for the pagination: item total, page total and items pass
 * straight through, and a successful request counts as having data.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination.PageResolver;
import com.zensalio.api.model.FavoriteUserBean;
import com.zensalio.api.model.GetFavorListResult;

import java.util.List;

class FavoriteListResultParser implements PageResolver<GetFavorListResult, FavoriteUserBean> {
    final FavoriteListFragment.FavoriteListPager adapterHost;

    FavoriteListResultParser(FavoriteListFragment.FavoriteListPager adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public int getItemCount(GetFavorListResult result) {
        return result.getTotalItemCount();
    }

    @Override
    public int getPageCount(GetFavorListResult result) {
        return result.getTotalPage();
    }

    @Override
    public List<FavoriteUserBean> getItems(GetFavorListResult result) {
        return result.getData();
    }

    @Override
    public boolean hasData(GetFavorListResult result) {
        return result.isRequestSuccess();
    }

    @Override
    public boolean hasMore(GetFavorListResult result) {
        // Only a page of exactly 20 users reports more: 20 gives true, 12 gives false, and a last
        // page holding exactly 20 still reports more.
        return getItems(result).size() == 20;
    }
}
