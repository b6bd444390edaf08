package com.zensalio.drug.ui.drug_library;

import com.android.customviews.refresh.loadmore.LoadMoreHandler;
import com.android.customviews.refresh.loadmore.OnLoadMoreListener;

/**
 * Forwards each load-more request to PtrDrugListFragment and passes the LoadMoreHandler through
 * unchanged. Instances come only from of().
 */
final class PtrLoadMoreListener implements OnLoadMoreListener
{
    private final PtrDrugListFragment fragment;

    private PtrLoadMoreListener(final PtrDrugListFragment validateUserFragment)
    {
        this.fragment = validateUserFragment;
    }

    public static OnLoadMoreListener of(final PtrDrugListFragment validateUserFragment)
    {
        return new PtrLoadMoreListener(validateUserFragment);
    }

    public void onLoadMore(final LoadMoreHandler loadMoreHandler)
    {
        PtrDrugListFragment.access$1800(this.fragment, loadMoreHandler);
    }
}
