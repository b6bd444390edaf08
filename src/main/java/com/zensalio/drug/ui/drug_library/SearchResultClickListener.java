package com.zensalio.drug.ui.drug_library;

import android.view.View;
import android.widget.AdapterView;

/**
 * Same shape as SearchItemClickListener, but routed to onCategoryClick, so it must be attached to a
 * different list.
 */
final class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    private final YDDrugSearchActivity activity;

    private SearchResultClickListener(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        this.activity = ydDrugSearchActivity;
    }

    public static AdapterView.OnItemClickListener of(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        return new SearchResultClickListener(ydDrugSearchActivity);
    }

    public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        YDDrugSearchActivity.onCategoryClick(this.activity, parent, view, position, id);
    }
}
