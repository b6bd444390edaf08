package com.zensalio.drug.ui.drug_library;

import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.refresh.loadmore.LoadMoreHandler;

/**
 * Forwards each load-more request to PtrDrugListFragment and passes the LoadMoreContainer through
 * unchanged. Instances come only from of().
 */
final class PtrLoadMoreListener implements LoadMoreHandler
{
    private final PtrDrugListFragment fragment;

    private PtrLoadMoreListener(final PtrDrugListFragment validateUserFragment)
    {
        this.fragment = validateUserFragment;
    }

    public static LoadMoreHandler of(final PtrDrugListFragment validateUserFragment)
    {
        return new PtrLoadMoreListener(validateUserFragment);
    }

    public void onLoadMore(final LoadMoreContainer loadMoreContainer)
    {
        PtrDrugListFragment.onLoadMore(this.fragment, loadMoreContainer);
    }
}
