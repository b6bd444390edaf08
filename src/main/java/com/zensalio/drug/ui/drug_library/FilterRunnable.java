/*
 * Runnable that passes the held activity to the static PtrMyFilterListActivity.finishRefresh when
 * run, so ending a refresh can be posted and run later.
 */
package com.zensalio.drug.ui.drug_library;

final class FilterRunnable implements Runnable
{
    private final PtrMyFilterListActivity activity;

    private FilterRunnable(final PtrMyFilterListActivity view)
    {
        this.activity = view;
    }

    public static Runnable of(final PtrMyFilterListActivity view)
    {
        return new FilterRunnable(view);
    }

    public void run()
    {
        PtrMyFilterListActivity.finishRefresh(this.activity);
    }
}
