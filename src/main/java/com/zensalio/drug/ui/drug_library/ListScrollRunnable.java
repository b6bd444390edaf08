/*
 * Captures a ListView and a target position and, when run, hands both to
 * PtrDrugListFragment.scrollNow, so the scroll can be posted and run later. The position is fixed
 * at construction.
 */
package com.zensalio.drug.ui.drug_library;

import android.widget.ListView;

final class ListScrollRunnable implements Runnable
{
    private final ListView view;
    private final int position;

    private ListScrollRunnable(final ListView adapterView, final int position)
    {
        this.view = adapterView;
        this.position = position;
    }

    public static Runnable of(final ListView adapterView, final int position)
    {
        return new ListScrollRunnable(adapterView, position);
    }

    public void run()
    {
        PtrDrugListFragment.scrollNow(this.view, this.position);
    }
}
