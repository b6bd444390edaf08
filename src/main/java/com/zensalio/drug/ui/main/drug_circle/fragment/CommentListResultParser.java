/*
 * Tells the shared pagination how to read a comment-list response: item total, page total and
 * items come straight from the result, and a page counts as having data when the request
 * succeeded.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination.PageResolver;
import com.zensalio.api.model.CommentBean;
import com.zensalio.api.model.GetCommentListResult;

import java.util.List;

class CommentListResultParser implements PageResolver<GetCommentListResult, CommentBean> {
    final CommentListFragment.CommentAdapterHost adapterHost;

    CommentListResultParser(CommentListFragment.CommentAdapterHost adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public int getItemCount(GetCommentListResult result) {
        return result.getTotalItemCount();
    }

    @Override
    public int getPageCount(GetCommentListResult result) {
        return result.getTotalPage();
    }

    @Override
    public List<CommentBean> getItems(GetCommentListResult result) {
        return result.getData();
    }

    @Override
    public boolean hasData(GetCommentListResult result) {
        return result.isRequestSuccess();
    }

    @Override
    public boolean hasMore(GetCommentListResult result) {
        // More pages are reported only when a page is exactly full: 20 comments gives true, 19 or
        // fewer gives false, so a last page of exactly 20 still reports more.
        return getItems(result).size() == 20;
    }
}
