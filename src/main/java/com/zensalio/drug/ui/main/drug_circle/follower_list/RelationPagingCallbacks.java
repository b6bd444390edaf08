/*
 * Tells the pagination base how to read a relation-list response. The item count comes from total,
 * the items come from nodelist, and the page size is fixed at ten in both the page count and
 * hasMore.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import com.base.BasePagination;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.GetRelationListResult;

import java.util.List;

class RelationPagingCallbacks implements BasePagination.PageResolver<GetRelationListResult, CircleUserBean> {
    final FollowingListPresenter presenter;

    RelationPagingCallbacks(FollowingListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount(GetRelationListResult result) {
        return result.total;
    }

    @Override
    public int getPageCount(GetRelationListResult result) {
        // Example: total 25 gives 25 / 10.0 = 2.5, which rounds up to 3 pages, and total 0 gives 0
        // pages.
        return (int) Math.ceil(result.total / 10.0);
    }

    @Override
    public List<CircleUserBean> getItems(GetRelationListResult result) {
        return result.nodelist;
    }

    @Override
    public boolean hasData(GetRelationListResult result) {
        // This is the only null check here, because getItems and hasMore dereference result and
        // nodelist directly.
        return result != null && result.nodelist != null;
    }

    @Override
    public boolean hasMore(GetRelationListResult result) {
        // Only a page of exactly ten items counts as full, so a last page that happens to hold ten
        // items still reports more and triggers one further request.
        return result.nodelist.size() == 10;
    }
}
