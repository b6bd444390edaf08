package com.zensalio.drug.ui.drug_library;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards item clicks to YDDrugSearchActivity through onHistoryClick. All four click arguments
 * pass through unchanged. Instances come only from of().
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener
{
    private final YDDrugSearchActivity activity;

    private SearchItemClickListener(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        this.activity = ydDrugSearchActivity;
    }

    public static AdapterView.OnItemClickListener of(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        return new SearchItemClickListener(ydDrugSearchActivity);
    }

    public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        YDDrugSearchActivity.onHistoryClick(this.activity, parent, view, position, id);
    }
}
