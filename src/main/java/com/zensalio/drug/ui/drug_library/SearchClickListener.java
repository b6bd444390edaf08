/*
 * Forwards each click and its view to the static YDDrugSearchActivity.onClearHistoryClick for the
 * activity bound through of(); the clear-history handler is the one reached.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class SearchClickListener implements View.OnClickListener
{
    private final YDDrugSearchActivity activity;

    private SearchClickListener(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        this.activity = ydDrugSearchActivity;
    }

    public static View.OnClickListener of(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        return new SearchClickListener(ydDrugSearchActivity);
    }

    public void onClick(final View view)
    {
        YDDrugSearchActivity.onClearHistoryClick(this.activity, view);
    }
}
