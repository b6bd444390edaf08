/*
 * Stateless singleton refresh guard whose answer comes from CommentListFragment's static
 * canLoadComments, so every caller shares one instance and gets the same result.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination.RefreshGuard;

final class CommentListCanLoadChecker implements RefreshGuard {
    private static final CommentListCanLoadChecker INSTANCE = new CommentListCanLoadChecker();

    private CommentListCanLoadChecker() {
    }

    public static RefreshGuard getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean canRefresh() {
        return CommentListFragment.canLoadComments();
    }
}
