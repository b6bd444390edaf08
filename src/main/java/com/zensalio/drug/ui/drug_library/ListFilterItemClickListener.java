/*
 * Forwards the parent, view, position and id of each item click unchanged to the static
 * ListFilterDialogFragment.onOrderClick, together with the dialog fragment bound by of(). Each
 * of() call returns a new listener.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;
import android.widget.AdapterView;

final class ListFilterItemClickListener implements AdapterView.OnItemClickListener
{
    private final ListFilterDialogFragment fragment;

    private ListFilterItemClickListener(final ListFilterDialogFragment registeredPopWindow)
    {
        this.fragment = registeredPopWindow;
    }

    public static AdapterView.OnItemClickListener of(final ListFilterDialogFragment registeredPopWindow)
    {
        return new ListFilterItemClickListener(registeredPopWindow);
    }

    /**
     * position and id arrive from the AdapterView as they are; mapping them to data is left to
     * onOrderClick.
     */
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        ListFilterDialogFragment.onOrderClick(this.fragment, parent, view, position, id);
    }
}
