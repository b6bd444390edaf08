/*
 * Adapts a GetForwardListResult page to the pagination's resolver interface, mostly by reading
 * values straight off the result; only the has-more test is computed here.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.api.model.GetForwardListResult;

import java.util.List;

class ForwardListResultParser implements BasePagination.PageResolver<GetForwardListResult, ForwardBean> {
    ForwardListResultParser(ForwardListFragment.ForwardListPager owner) {
    }

    @Override
    public List<ForwardBean> getItems(GetForwardListResult zyArticleListJson) {
        return zyArticleListJson.getData();
    }

    @Override
    public int getItemCount(GetForwardListResult result) {
        return result.getTotalItemCount();
    }

    @Override
    public int getPageCount(GetForwardListResult result) {
        return result.getTotalPage();
    }

    @Override
    public boolean hasData(GetForwardListResult result) {
        return result.isRequestSuccess();
    }

    @Override
    public boolean hasMore(GetForwardListResult result) {
        // A page counts as having a successor only when it holds exactly 20 items, e.g. 20 gives
        // true and 13 gives false, so a last page of exactly 20 still reports more.
        return getItems(result).size() == 20;
    }
}
