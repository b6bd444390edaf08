/*
 * Forwards each click and the clicked view to the static
 * PtrMyFilterListActivity.onFilterShadeClick for the bound activity. Instances come only from
 * of(), which builds a fresh listener on each call.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class FilterTabClickListener implements View.OnClickListener
{
    private final PtrMyFilterListActivity activity;

    private FilterTabClickListener(final PtrMyFilterListActivity ptrMyFilterListActivity)
    {
        this.activity = ptrMyFilterListActivity;
    }

    public static View.OnClickListener of(final PtrMyFilterListActivity ptrMyFilterListActivity)
    {
        return new FilterTabClickListener(ptrMyFilterListActivity);
    }

    public void onClick(final View view)
    {
        PtrMyFilterListActivity.onFilterShadeClick(this.activity, view);
    }
}
