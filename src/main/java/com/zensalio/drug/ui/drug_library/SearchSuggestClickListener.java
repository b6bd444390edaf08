/*
 * Binds a YDDrugSearchActivity so that an AdapterView's item taps reach a static handler, which
 * needs the activity instance passed in explicitly.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;
import android.widget.AdapterView;

/**
 * Same shape as the other search item listeners, but routed to onSuggestionClick. Arguments pass
 * through unchanged.
 */
final class SearchSuggestClickListener implements AdapterView.OnItemClickListener
{
    private final YDDrugSearchActivity activity;

    private SearchSuggestClickListener(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        this.activity = ydDrugSearchActivity;
    }

    /**
     * Each call builds a separate listener; nothing is shared or cached between calls.
     */
    public static AdapterView.OnItemClickListener of(final YDDrugSearchActivity ydDrugSearchActivity)
    {
        return new SearchSuggestClickListener(ydDrugSearchActivity);
    }

    public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        YDDrugSearchActivity.onSuggestionClick(this.activity, parent, view, position, id);
    }
}
