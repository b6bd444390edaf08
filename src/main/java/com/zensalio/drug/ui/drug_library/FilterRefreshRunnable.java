/*
 * Runnable that calls resetLoadMore on the held PtrMyFilterListActivity when run, so the reset can
 * be posted and run later as a task.
 */
package com.zensalio.drug.ui.drug_library;

final class FilterRefreshRunnable implements Runnable
{
    private final PtrMyFilterListActivity activity;

    private FilterRefreshRunnable(final PtrMyFilterListActivity view)
    {
        this.activity = view;
    }

    public static Runnable of(final PtrMyFilterListActivity view)
    {
        return new FilterRefreshRunnable(view);
    }

    public void run()
    {
        this.activity.resetLoadMore();
    }
}
