/*
 * Forwards each click and its view to the static PtrMyFilterListActivity.onCloseClick for the
 * activity given to of(); that handler, not a submit method, is the one reached.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class FilterSubmitClickListener implements View.OnClickListener
{
    private final PtrMyFilterListActivity activity;

    private FilterSubmitClickListener(final PtrMyFilterListActivity view)
    {
        this.activity = view;
    }

    public static View.OnClickListener of(final PtrMyFilterListActivity activity)
    {
        return new FilterSubmitClickListener(activity);
    }

    public void onClick(final View view)
    {
        PtrMyFilterListActivity.onCloseClick(this.activity, view);
    }
}
